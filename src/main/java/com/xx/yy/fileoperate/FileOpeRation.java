/*
 * Reads, writes and sizes a metadata header kept at the start of files in the user video folder,
 * and lists those files with their parsed headers. The header is ten ASCII digits giving the byte
 * length of a JSON-encoded FileInfoBean, followed by that JSON. saveFileInfo writes the header at
 * offset 0, getSaveLen computes its size without writing, and getFileInfo or getFileInfoNoDelete
 * parse it back. openVidList and openVidListNoDelete scan the folder through one of those two
 * parsers. The deleting parser and delete also remove the download library's temp file for a path,
 * and all header work is skipped when SysConfig.IS_ENCRYPT is false.
 */
package com.xx.yy.fileoperate;

import android.text.TextUtils;
import android.util.Log;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.xx.yy.SysConfig;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.util.FileManager;
import com.xx.yy.util.GsonUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FileOpeRation {

    /**
     * Holds the shared instance that newInstance creates on first use.
     */
    public static FileOpeRation mInstance;

    /**
     * The null check is repeated inside the class lock so that two threads racing on the first
     * call build only one instance.
     */
    public static FileOpeRation newInstance() {
        if (mInstance == null) {
            synchronized (FileOpeRation.class) {
                if (mInstance == null) {
                    mInstance = new FileOpeRation();
                }
            }
        }
        return mInstance;
    }


    /**
     * Returns null only if the folder cannot be listed; otherwise it returns a list, possibly
     * empty, of headers for plain files that parse. As a side effect, getFileInfo may delete files
     * whose header is unreadable.
     */
    public List<FileInfoBean> openVidList() {
        FileInfoBean entity;
        String inipath = FileManager.getPath("/youe/video/user/");
        File f = new File(inipath);
        // Creating the folder up front lets a first run list an empty directory rather than fail.
        if (!f.exists()) {
            f.mkdirs();
        }
        File[] files = f.listFiles();
        if (files == null) {
            return null;
        }
        List<FileInfoBean> vlist = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            File vFile = files[i];
            if (!vFile.isDirectory()) {
                entity = getFileInfo(vFile);
                if (entity != null) {
                    vlist.add(entity);
                }
            }
        }
        return vlist;
    }

    /**
     * Does the same scan as openVidList but uses the non-deleting parser, so scanning never
     * removes files.
     */
    public List<FileInfoBean> openVidListNoDelete() {
        FileInfoBean entity;
        String inipath = FileManager.getPath("/youe/video/user/");
        File f = new File(inipath);
        if (!f.exists()) {
            f.mkdirs();
        }
        File[] files = f.listFiles();
        if (files == null) {
            return null;
        }
        List<FileInfoBean> vlist = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            File vFile = files[i];
            if (!vFile.isDirectory()) {
                entity = getFileInfoNoDelete(vFile);
                if (entity != null) {
                    vlist.add(entity);
                }
            }
        }
        return vlist;
    }

    //删除未下载完成的时候不删除任何文件
    public FileInfoBean getFileInfoNoDelete(File destFile) {
        // With encryption off no header is expected, so every file yields null and the scans
        // return empty lists.
        if (!SysConfig.IS_ENCRYPT) {
            return null;
        }
        FileInfoBean mDestFileInfo = null;

        try {
            FileInputStream in = new FileInputStream(destFile);
            // The first ten bytes hold the zero-padded decimal length of the JSON that follows.
            byte buf[] = new byte[10];
            try {
                in.read(buf, 0, 10);
                String info = new String(buf);
                // matches tests the whole string, so all ten bytes must be digits; a file without
                // a header is rejected here.
                if (!info.matches("\\d+")) {
                    return null;
                }
                // For example, the header "0000000045" gives 45, the next 45 bytes are parsed as
                // JSON, and infoLength becomes 55, the offset where the content after the header
                // begins.
                BigDecimal length = new BigDecimal(info);
                byte fileBuf[] = new byte[length.intValue()];
                in.read(fileBuf, 0, length.intValue());
                String fileInfo = new String(fileBuf);
                Log.e("getFileInfo ", "fileInfo:" + fileInfo);
                mDestFileInfo = GsonUtil.gsonToBean(fileInfo, FileInfoBean.class);
                if (mDestFileInfo != null) {
                    // This is the same value that saveFileInfo and getSaveLen return for the
                    // header.
                    mDestFileInfo.setInfoLength(length.intValue() + 10);
                }
                Log.e("getFileInfo", "获取成功");
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return mDestFileInfo;
    }

    public FileInfoBean getFileInfo(File destFile) {
        if (!SysConfig.IS_ENCRYPT) {
            return null;
        }
        FileInputStream in;
        FileInfoBean mDestFileInfo = null;

        try {
            in = new FileInputStream(destFile);
            byte buf[] = new byte[10];
            try {
                in.read(buf, 0, 10);
                String info = new String(buf);
                if(!info.matches("\\d+")){
                    String filePath = destFile.getPath();

                        // When the download library gives no temp path for this file, the file is
                        // deleted as unusable.
                        String temp = FileDownloadUtils.getTempPath(filePath);
                        if(TextUtils.isEmpty(temp)){
                            destFile.delete();
                            return null;
                        }

                        // When a temp path exists, the file is kept unless no login record is
                        // stored, in which case both the file and its temp file are deleted; every
                        // branch here returns null.
                        List<UserLoginInfo> logins = DbHelp.getIntance().getDaoSession().getUserLoginInfoDao().loadAll();
                        if(logins == null || logins.size() == 0){
                            destFile.delete();
                            String tempPath = FileDownloadUtils.getTempPath(filePath);
                            if(!TextUtils.isEmpty(tempPath)){
                                File f = new File(tempPath);
                                if(f.exists())
                                    f.delete();
                            }
                        }

                    return null;
               }
                BigDecimal length = new BigDecimal(info);
                byte fileBuf[] = new byte[length.intValue()];
                in.read(fileBuf, 0, length.intValue());
                String fileInfo = new String(fileBuf);
                Log.e("getFileInfo ", "fileInfo:" + fileInfo);
                mDestFileInfo = GsonUtil.gsonToBean(fileInfo, FileInfoBean.class);
                if (mDestFileInfo != null) {
                    mDestFileInfo.setInfoLength(length.intValue() + 10);
                }
                Log.e("getFileInfo", "获取成功");
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return mDestFileInfo;
    }

    /**
     * Returns the number of header bytes, ten digits plus the JSON, or 0 when encryption is off.
     */
    public long saveFileInfo(FileInfoBean info, File file) {
        if (!SysConfig.IS_ENCRYPT) {
            return 0;
        }
        //信息json串
        String infoJson = GsonUtil.toJsonString(info);
        //信息json串的字节长度
        int strLen = infoJson.getBytes().length;
        //长度化为字符串
        String strLenFormat = new BigDecimal(strLen).toString();
        //字符串长度不足10的字符补齐长度
        String results = null;
        // Left-pads with zeros to ten digits: a 123-byte JSON becomes "0000000123" plus the JSON,
        // 133 bytes in all.
        if (strLenFormat.length() < 10) {
            int num = 10 - strLenFormat.length();
            StringBuffer b = new StringBuffer();
            for (int i = 0; i < num; i++) {
                b.append("0");
            }
            results = b.append(strLenFormat).append(infoJson).toString();
        }

        byte[] datas = results.getBytes();

        RandomAccessFile raf = null;
        try {
            // In "rwd" mode content writes reach storage synchronously; seek(0) overwrites the
            // header in place without truncating, so bytes after it stay as they were.
            raf = new RandomAccessFile(file, "rwd");
            raf.seek(0);
            raf.write(datas, 0, datas.length);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ignored) {
                }
            }
        }
        return datas.length;
    }

    /**
     * Runs the same padding as saveFileInfo but only logs and measures, so a caller can learn the
     * header size before writing anything.
     */
    public long getSaveLen(FileInfoBean info) {
        if (!SysConfig.IS_ENCRYPT) {
            return 0;
        }
        //信息json串
        String infoJson = GsonUtil.toJsonString(info);
        //信息json串的字节长度
        int strLen = infoJson.getBytes().length;
        //长度化为字符串
        String strLenFormat = new BigDecimal(strLen).toString();
        //字符串长度不足10的字符补齐长度
        String results = null;
        if (strLenFormat.length() < 10) {
            int num = 10 - strLenFormat.length();
            StringBuffer b = new StringBuffer();
            for (int i = 0; i < num; i++) {
                b.append("0");
            }
            Log.e("saveFileInfo", "区分长度:" + b.toString().getBytes().length);
            results = b.append(strLenFormat).append(infoJson).toString();
        }
        Log.e("saveFileInfo", "写入内容" + results);

        byte[] datas = results.getBytes();

        Log.e("saveFileInfo", "写入总长度：" + datas.length);
        return datas.length;
    }

    /**
     * Removes the file and any download temp file for the same path; a null or empty path does
     * nothing.
     */
    public void delete(String path) {
        if (TextUtils.isEmpty(path))
            return;
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        String temppath = FileDownloadUtils.getTempPath(path);
        if (TextUtils.isEmpty(temppath))
            return;
        File f = new File(temppath);
        if (f.exists()) {
            f.delete();
        }
    }


}
