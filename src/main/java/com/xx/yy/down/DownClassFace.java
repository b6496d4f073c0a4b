/*
 * Keeps one shared list of FileDownloader tasks for class videos and acts as the listener for
 * every task it creates. Each callback updates the DownClassEntity stored as the task's KEY_MEAN
 * tag. Status changes are saved through DbHelp (except in pending and warn) and passed on to the
 * registered LoadListener objects, while the OnTaskChangeL set by getDownInfo hears about list
 * changes. addTask, initOldDown and reAddTask build and start tasks in the same way, and stop,
 * startTask, reStartTask, delete and removeAll find tasks in the list by class id. initFile
 * imports saved file records into the database and then calls initOldDown, which rebuilds the list
 * from the user's rows whose status is not 1.
 */
package com.xx.yy.down;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.bugly.crashreport.CrashReport;
import com.xx.yy.Constant;
import com.xx.yy.FlashEvent;
import com.xx.yy.db.DbHelp;
import com.xx.yy.db.DownClassEntityDao;
import com.xx.yy.fileoperate.FileInfoBean;
import com.xx.yy.fileoperate.FileOpeRation;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.main.clazz.online.bean.ClazzResParam;
import com.xx.yy.util.FileManager;
import com.xx.yy.util.ToastUtil;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载管理类
 */
public class DownClassFace extends FileDownloadListener  {
    /**
     * Single shared instance, created lazily by newInstance.
     */
    private static DownClassFace mInstance;
    private static final int KEY_MEAN=1;
    public static final int KEY_VI=1;
    /**
     * Live list handed by reference to getDownInfo callers and OnTaskChangeL; entries stay until
     * delete, reStartTask, removeAll or initOldDown drops them, so a stopped task remains here and
     * can be resumed.
     */
    private List<BaseDownloadTask> tasks=new ArrayList<>();
    /**
     * Only one change listener is kept; each getDownInfo call replaces the previous one.
     */
    private OnTaskChangeL onTaskChangeL;
    /**
     * The same listener may be added more than once, and each copy then receives every callback.
     */
    private List<LoadListener> loadListeners=new ArrayList<>();
    /**
     * Read when a task is built: tasks require Wi-Fi unless setCan3G was called first. Nothing
     * shown sets it back to false, and tasks already created keep their setting.
     */
    private boolean is3g=false;

    public boolean getIsCan3g() {
        return is3g;
    }

    public void setCan3G(){
        is3g=true;
    }

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static DownClassFace newInstance() {
        if (mInstance == null) {
            synchronized (DownClassFace.class) {
                if (mInstance == null) {
                    mInstance = new DownClassFace();
                }
            }
        }
        return mInstance;
    }

    /**
     * Registers changeL and calls it at once with the current list, so the caller starts in sync;
     * the returned list is the same live instance, not a copy.
     */
    public List<BaseDownloadTask> getDownInfo(OnTaskChangeL changeL){
        this.onTaskChangeL=changeL;
        changeL.onChange(tasks);
        return tasks;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Tasks without a KEY_MEAN tag are ignored; pending only marks the entity as waiting in
        // memory and notifies, and writes nothing to the database.
        if (task.getTag(KEY_MEAN)!=null){
            DownClassEntity downClassEntity= (DownClassEntity) task.getTag(KEY_MEAN);
            downClassEntity.setSoFarBytes(soFarBytes);
            downClassEntity.setTotalBytes(totalBytes);
            downClassEntity.setFilePath(task.getPath());
            downClassEntity.setStatus(Constant.STATUS_LOAD_WAIT);
            if (loadListeners!=null){
                for (DownClassFace.LoadListener listener:loadListeners){
                    listener.statusChange(downClassEntity);
                }
            }
        }
    }

    @Override
    protected void progress(final BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Log.e("zhaoming","totalBytes:"+totalBytes+"soFarBytes:"+soFarBytes);
         if (task.getTag(KEY_MEAN)!=null){
             DownClassEntity downClassEntity= (DownClassEntity) task.getTag(KEY_MEAN);
             downClassEntity.setSoFarBytes(soFarBytes);
             downClassEntity.setTotalBytes(totalBytes);
             downClassEntity.setFilePath(task.getPath());
             // The database and status listeners are touched only on the first progress callback
             // after some other status, so a download with up to 50 progress callbacks writes
             // once, not on every tick.
             if (downClassEntity.getStatus() != Constant.STATUS_LOADING){
                 downClassEntity.setStatus(Constant.STATUS_LOADING);
                 DbHelp.getIntance().updateDownClassEntity(downClassEntity);
                 if (loadListeners!=null){
                     for (DownClassFace.LoadListener listener:loadListeners){
                         listener.statusChange(downClassEntity);
                     }
                 }
             }

             ProgressBar progressBar= downClassEntity.getProgressBar();
             if (progressBar!=null){
                 progressBar.setProgress(soFarBytes);
                 progressBar.setMax(totalBytes);
             }
             TextView textView=downClassEntity.getText();
             if (textView!=null){
                 // Shows downloaded and total sizes in units of 1024*1024 bytes, downloaded with
                 // two decimals and total rounded to a whole number: 5242880 of 104857600 bytes
                 // gives 5.00M/100M.
                 BigDecimal bigDecimal4=new BigDecimal(downClassEntity.getSoFarBytes());
                 BigDecimal bigDecimal5=new BigDecimal(downClassEntity.getTotalBytes());
                 BigDecimal bigDecimal6=new BigDecimal(1024*1024);
                 textView.setText(bigDecimal4.divide(bigDecimal6,2,RoundingMode.HALF_UP).toString()+"M/"+
                         bigDecimal5.divide(bigDecimal6,0,RoundingMode.HALF_UP).toString()+"M");
             }
        }
        // Every LoadListener gets a progress tick, even for untagged tasks, after the bar and text
        // have been updated.
        if (loadListeners!=null){
            for (DownClassFace.LoadListener listener:loadListeners){
                listener.progress();
            }
        }
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        DownClassEntity classEntity= (DownClassEntity) task.getTag(KEY_MEAN);
        if (classEntity!=null){
            classEntity.setStatus(Constant.STATUS_LOADED);
            DbHelp.getIntance().updateDownClassEntity(classEntity);
            // Completed videos get an info record, built by getSaveInfoBean, saved in the video
            // directory, which is created first if it is missing.
            File file=new File(FileManager.getPath("/youe/video/user/"));
            if (!file.exists()){
                file.mkdirs();
            }
            if (classEntity.getIsVid()){
                File saveFile=new File(file.getPath(),classEntity.getClassName());
                FileOpeRation.newInstance().saveFileInfo(getSaveInfoBean(classEntity.getClassId(),classEntity.getClassName(),classEntity.getUserName(),""+classEntity.getUserId()),saveFile);
            }
            if (loadListeners!=null){
                for (DownClassFace.LoadListener listener:loadListeners){
                    listener.statusChange(classEntity);
                }
            }

            // Listeners see the loaded status before the task is dropped; delete also detaches
            // this listener from the finished task. A FlashEvent with position 6 is then posted on
            // the default EventBus.
            delete(classEntity.getClassId(),classEntity.getIsVid());
            FlashEvent flashEvent=new FlashEvent();
            flashEvent.setEventPosition(6);
            EventBus.getDefault().post(flashEvent);

        }

    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Saves the stop status. reStartTask and delete detach the listener before pausing, so
        // tasks they pause do not reach this method; pauses from stop and removeAll do.
        DownClassEntity downClassEntity= (DownClassEntity)task.getTag(KEY_MEAN);
        if (downClassEntity!=null){
            downClassEntity.setStatus(Constant.STATUS_LOAD_STOP);
            DbHelp.getIntance().updateDownClassEntity(downClassEntity);
            if (loadListeners!=null){
                for (DownClassFace.LoadListener listener:loadListeners){
                    listener.statusChange(downClassEntity);
                }
            }

        }

        Log.e("down","paused");
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        // The failure is saved, shown as a toast with the exception message and sent to the crash
        // reporter, even when the task has no entity.
        DownClassEntity downClassEntity= (DownClassEntity) task.getTag(KEY_MEAN);
        if (downClassEntity!=null){
            downClassEntity.setStatus(Constant.STATUS_LOADFAIL);
            DbHelp.getIntance().updateDownClassEntity(downClassEntity);
            if (loadListeners!=null){
                for (DownClassFace.LoadListener listener:loadListeners){
                    listener.statusChange(downClassEntity);
                }
            }

        }
        ToastUtil.error(e.getMessage());
        CrashReport.postCatchedException(e);
        Log.e("down","error");
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        // Unlike error, warn sets the failed status only in memory and writes nothing to the
        // database.
        DownClassEntity downClassEntity= (DownClassEntity) task.getTag(KEY_MEAN);
        if (downClassEntity!=null){
            downClassEntity.setStatus(Constant.STATUS_LOADFAIL);
            if (loadListeners!=null){
                for (DownClassFace.LoadListener listener:loadListeners){
                    listener.statusChange(downClassEntity);
                }
            }
        }
        Log.e("down","warn");
    }


    public void setLoadListener(DownClassFace.LoadListener listener){
        loadListeners.add(listener);
    }

    /**
     * Removes every entry that is this same object, so duplicates added by setLoadListener all go;
     * equals is not used.
     */
    public void reMoveLoadListener(DownClassFace.LoadListener listener){
        Iterator<DownClassFace.LoadListener> iterator=loadListeners.iterator();
        while (iterator.hasNext()){
            if (iterator.next()==listener){
                iterator.remove();
            }
        }
    }

    public void initOldDown(){
        // Nothing happens without a logged-in user; the list is cleared only after this check.
        UserLoginInfo userLoginInfo=DbHelp.getIntance().getLogin();
        if (userLoginInfo==null){
            return;
        }
        // Old entries are dropped from the list without being paused here.
        tasks.clear();
        // Selects this user's video rows, matching the agency id as user id, whose status is not
        // 1.
        List<DownClassEntity> downClassEntityList =DbHelp
                .getIntance()
                .getDaoSession()
                .getDownClassEntityDao()
                .queryBuilder()
                .where(DownClassEntityDao
                        .Properties.UserId.eq(userLoginInfo.getAgencyId()))
                .where(DownClassEntityDao.Properties.IsVid.eq(1))
                .where(DownClassEntityDao.Properties.Status.notEq(1))
                .list();
        if (downClassEntityList!=null){
            for (DownClassEntity entity:downClassEntityList){
                // Each row resumes with its stored url and skewing value and a path built from its
                // class name in the video directory, with at most 50 progress callbacks spaced at
                // least 1000 ms apart and four automatic retries.
                BaseDownloadTask task=FileDownloader.getImpl().create(entity.getUrl(),entity.getSkewing())
                        .setTag(KEY_MEAN,entity)
                        .setListener( this)
                        .setMinIntervalUpdateSpeed(100)
                        // At most 50 progress callbacks per download.
                        .setCallbackProgressTimes(50)
                        // Set a progress updating callback interval.
                        .setCallbackProgressMinInterval(1000)
                        .setWifiRequired(!is3g)
                        .setAutoRetryTimes(4)
                        .setPath(FileManager.getPath("/youe/video/user/")+File.separator+entity.getClassName());
                tasks.add(task);
                task.start();
            }
            // The change listener is called once, after every row has started, and only when the
            // query returned a list.
            if (onTaskChangeL!=null){
                onTaskChangeL.onChange(tasks);
            }
        }
    }

    /**
     * 取消所有的下载
     */
    public void  removeAll(){
        Iterator<BaseDownloadTask> iterator=tasks.iterator();
        while (iterator.hasNext()){
            BaseDownloadTask task=iterator.next();
            if (task.isRunning()){
                Log.e("down","stop");
                FileDownloader.getImpl().pause(task.getId());
            }
            iterator.remove();
        }
    }


    /**
     * 初始化本地文件中之前保存的下载数据
     */
    public void  initFile(){
        // Rebuilds database rows from the saved video info list before downloads restart.
        DownClassEntityDao downClassEntityDao=DbHelp.getIntance().getDaoSession().getDownClassEntityDao();
        List<FileInfoBean> list= FileOpeRation.newInstance().openVidList();
        if (list!=null){
            for (FileInfoBean fileInfoBean:list){
                // Entries without a user id cannot be tied to a user and are skipped.
                if (TextUtils.isEmpty(fileInfoBean.getUserId())){
                    continue;
                }
                //如果已经存在该下载类则跳过
               List<DownClassEntity> err_list= downClassEntityDao.queryBuilder()
                       .where(DownClassEntityDao.Properties.UserId.eq(fileInfoBean.getUserId()))
                       .where(DownClassEntityDao.Properties.ClassId.eq(fileInfoBean.getClassId()))
                       .where(DownClassEntityDao.Properties.IsVid.eq(1))
                       .where(DownClassEntityDao.Properties.Status.eq(1))
                       .list();
               // A saved record is skipped only when a status-1 row already exists for the same
               // user, class and video flag; rows in other statuses do not block the insert.
               if (err_list!=null&&err_list.size()!=0){
                   continue;
               }
                // The new row is marked loaded and keeps the saved path and download url; sizes
                // and skewing are not set here.
                DownClassEntity entity=new DownClassEntity();
                entity.setStatus(Constant.STATUS_LOADED);
                entity.setFilePath(fileInfoBean.getFilePath());
                entity.setUserId(fileInfoBean.getUserId());
                entity.setUserName(fileInfoBean.getUserName());
                entity.setClassId(fileInfoBean.getClassId());
                entity.setIsVid(true);
                entity.setUrl(fileInfoBean.getDownUrl());
                entity.setClassName(fileInfoBean.getFileName());
                downClassEntityDao.insert(entity);
            }
        }
        // Runs even when no list was read, so unfinished downloads still restart.
        initOldDown();
    }


    /**
     * The path is the video directory plus the name, the same path tasks download to, and the bean
     * is marked final.
     */
    public FileInfoBean getSaveInfoBean(String classId,String name,String userName,String userId){
        FileInfoBean bean=new FileInfoBean();
        bean.setClassId(classId);
        bean.setFileName(name);
        bean.setFilePath(FileManager.getPath("/youe/video/user/")+File.separator+name);
        bean.setUserName(userName);
        bean.setUserId(userId);
        bean.setFinal(true);
        return bean;
    }

    public void addTask(ClazzResParam param, Context context){
        // The caller's param is marked waiting even when the request is then rejected as a
        // duplicate.
        param.setStatus(Constant.STATUS_LOAD_WAIT);
        UserLoginInfo userLoginInfo=DbHelp.getIntance().getLogin();
        DownClassEntityDao downClassEntityDao=DbHelp.getIntance().getDaoSession().getDownClassEntityDao();
        // Any existing video row for this class and user, whatever its status, blocks a new
        // download, and the user must delete it first.
        final List<DownClassEntity> list=downClassEntityDao.queryBuilder()
                .where(DownClassEntityDao.Properties.ClassId.eq(param.getPrimarKey()))
                .where(DownClassEntityDao.Properties.IsVid.eq(1))
                .where(DownClassEntityDao.Properties.UserId.eq(userLoginInfo.getAgencyId()))
                .list();
        if (list!=null&&list.size()>0){
            ToastUtil.error("该视频以下载或正在下载，请删除重试");
            return;
        }
        String filePath=FileManager.getPath("/youe/video/user/")+File.separator+param.getName();
        // The saved length from FileOpeRation becomes the entity's skewing and the second argument
        // to create, the value reAddTask later reuses.
        long saveLen=FileOpeRation.newInstance().getSaveLen(getSaveInfoBean(param.getPrimarKey(),param.getName(),userLoginInfo.getUserName(),""+userLoginInfo.getAgencyId()));
        final DownClassEntity downClassEntity=new DownClassEntity();
        downClassEntity.setStatus(Constant.STATUS_LOAD_WAIT);
        downClassEntity.setIsVid(true);
        downClassEntity.setClassName(param.getName());
        downClassEntity.setClassId(param.getPrimarKey());
        downClassEntity.setUserName(userLoginInfo.getUserName());
        downClassEntity.setUserId(userLoginInfo.getAgencyId());
        downClassEntity.setSkewing(saveLen);
        downClassEntity.setUrl(param.getVideoUrl());
        downClassEntity.setFilePath(filePath);
        // The row is inserted before the task starts, so status updates in the callbacks have a
        // stored row to change.
        downClassEntityDao.insert(downClassEntity);
        // Unlike the other task builders, this one asks for an uncompressed response with the
        // identity Accept-Encoding header, so the byte counts refer to the file's own bytes.
        BaseDownloadTask task=FileDownloader.getImpl().create(param.getVideoUrl(),saveLen)
                .setTag(KEY_MEAN,downClassEntity)
                .addHeader("Accept-Encoding", "identity")
                .setListener( this)
                .setMinIntervalUpdateSpeed(100)
                // At most 50 progress callbacks per download.
                .setCallbackProgressTimes(50)
                // Set a progress updating callback interval.
                .setCallbackProgressMinInterval(1000)
                .setWifiRequired(!is3g)
                .setAutoRetryTimes(4)
                .setPath(filePath);
        tasks.add(task);
        task.start();
        if (onTaskChangeL!=null){
            onTaskChangeL.onChange(tasks);
        }
    }

    /**
     * 重新开启之前的下载任务
     */

    public void  reStartTask(DownClassEntity downClassEntity, String pgh){
        Log.e("down","startTask");
        // Each task for this class id is detached from this listener before it is paused, so its
        // paused callback cannot overwrite the entity's status, and is then dropped; the new task
        // from reAddTask takes its place.
        Iterator<BaseDownloadTask> iterator = tasks.iterator();
        while (iterator.hasNext()) {
            BaseDownloadTask oldTask=iterator.next();
            DownClassEntity downClassEntity1= (DownClassEntity) oldTask.getTag(KEY_MEAN);
            if (TextUtils.equals(downClassEntity1.getClassId(),downClassEntity.getClassId())){
                oldTask.setListener(null);
                if (oldTask.isRunning()) {
                    FileDownloader.getImpl().pause(oldTask.getId());
                }
                iterator.remove();
            }
        }

        reAddTask(downClassEntity,pgh);

    }

    /**
     * Ignores the entity's stored url: the task downloads pgh to the class-name path, resuming
     * from the stored skewing value, and then every LoadListener's reStart runs.
     */
    private void reAddTask(DownClassEntity downClassEntity, String pgh){
        BaseDownloadTask task=FileDownloader.getImpl().create(pgh,downClassEntity.getSkewing())
                .setTag(KEY_MEAN,downClassEntity)
                .setListener( this)
                .setMinIntervalUpdateSpeed(100)
                // At most 50 progress callbacks per download.
                .setCallbackProgressTimes(50)
                // Set a progress updating callback interval.
                .setCallbackProgressMinInterval(1000)
                .setWifiRequired(!is3g)
                .setAutoRetryTimes(4)
                .setPath(FileManager.getPath("/youe/video/user/")+File.separator+downClassEntity.getClassName());
        tasks.add(task);
        task.start();
        if (loadListeners!=null){
            for (LoadListener listener:loadListeners){
                listener.reStart();
            }
        }
    }

    public void  startTask(String id, boolean isVid){
        Log.e("down","startTask");
        // Resumes tasks kept in the list after stop; reuse resets a paused or finished task so
        // that start can run it again. Tasks are matched by class id only.
        for (BaseDownloadTask task:tasks){
            DownClassEntity temp= (DownClassEntity) task.getTag(KEY_MEAN);
            if (temp.getClassId().equals(id)){
                task.reuse();
                task.start();
            }
        }
    }

    public void stop(String id){
        // Only running tasks are paused; the task stays in the list with its listener, so paused
        // saves the stop status.
        for (BaseDownloadTask task:tasks){
            DownClassEntity temp= (DownClassEntity) task.getTag(KEY_MEAN);
            if (temp.getClassId().equals(id)){
                if (task.isRunning()){
                    Log.e("down","stop");
                    FileDownloader.getImpl().pause(task.getId());
                }
            }
        }

    }

    public void delete(String id, boolean isVid){
        Iterator<BaseDownloadTask> iterator = tasks.iterator();
        while (iterator.hasNext()) {
            BaseDownloadTask task=iterator.next();
            DownClassEntity temp= (DownClassEntity) task.getTag(KEY_MEAN);
            // Both the video flag and the class id must match.
            if (temp.getIsVid()!=isVid){
                continue;
            }
            if (temp.getClassId().equals(id)){
                Log.e("down","delete");
                // Detached first, so pausing sends no paused callback that would save the stop
                // status.
                task.setListener(null);
                if (task.isRunning()){
                    FileDownloader.getImpl().pause(task.getId());
                }
                iterator.remove();
            }
        }
    }

    /**
     * Receives the live task list, not a copy.
     */
    public interface OnTaskChangeL{
        void onChange(List<BaseDownloadTask> tasks);
    }


    /**
     * statusChange carries the changed entity, progress only signals a tick, and reStart follows
     * reAddTask.
     */
    public interface  LoadListener{
        void statusChange(DownClassEntity downClassEntity);
        void progress();
        void reStart();
    }


}
