/*
 * Exposes the app's HTTP endpoints as RxJava Observables through a Retrofit-generated ApiService.
 * The constructor binds Retrofit to a fixed base URL, the given OkHttp client, the RxJava call
 * adapter and a Gson converter. Most public methods forward their argument map unchanged to the
 * ApiService method of the same name, and the declared generic type tells Gson how to parse each
 * response body. topicadd is the exception: it turns its map into multipart form parts before the
 * call. The private helpers build a multi-file form whose part content types are guessed from file
 * names.
 */
package com.xx.yy.http;

import com.google.gson.Gson;
import com.xx.yy.m.ask.bean.SolveResParam;
import com.xx.yy.m.ask.detail.bean.QaDetailParam;
import com.xx.yy.m.ask.toask.view.bean.BjParam;
import com.xx.yy.m.login.bean.ResParam;
import com.xx.yy.m.main.clazz.online.bean.ClazzResParam;
import com.xx.yy.m.main.ex.bean.ExKmParam;
import com.xx.yy.m.main.ex.chapters.chapters_1.bean.Chapter1Param;
import com.xx.yy.m.main.ex.fzmk.bean.FzmkResParam;
import com.xx.yy.m.main.ex.moni.bean.MoniResParam;
import com.xx.yy.m.main.ex.oneday.bean.OneResParam;
import com.xx.yy.m.main.ex.yearisex.bean.YearisResParam;
import com.xx.yy.m.main.home.bean.BannerParam;
import com.xx.yy.m.main.home.bean.ZXParam;
import com.xx.yy.m.main.home.zxlist.zxdetail.bean.ZxDetailParam;
import com.xx.yy.m.toex.bean.UserExBean;
import com.xx.yy.m.toex.bean.ZJExamBean;
import com.xx.yy.m.toex.col.bean.SjColBean;
import com.xx.yy.m.toex.col.bean.ZjColBean;
import com.xx.yy.m.toex.histex.operation.bean.OperationBean;
import com.xx.yy.m.toex.histex.prolist.bean.ProListBean;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class Api {

    public static Api instance;
    private ApiService service;

    /**
     * Retrofit.create generates the ApiService implementation from the interface's annotations, so
     * each endpoint's path and HTTP method live there, not here.
     */
    public Api(OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://www.service.example/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(client)
                .build();
        service=retrofit.create(ApiService.class);
    }

    /**
     * Only the client given on the first call is used; later calls return that same instance and
     * ignore their argument.
     */
    public static Api getInstance(OkHttpClient client) {
        if(instance==null){
            instance=new Api(client);
        }
        return instance;
    }

    /**
     * Unlike the other endpoints, this one sends a raw string and receives the body as a plain
     * String, with no typed bean parsing.
     */
    public Observable<String> nativeService(String params) {
        return service.nativeService(params);
    }

    /**
     * As with every method here, the returned Observable comes from Retrofit's RxJava adapter and
     * starts the request only when subscribed.
     */
    public Observable<ResParam> login(Map<String, Object> params) {
        return service.login(params);
    }

    public Observable<Resp> register(Map<String,Object> params) {
        return service.register(params);
    }

    /**
     * The list of course beans sits inside the generic Resp wrapper, so callers unwrap Resp before
     * reaching the items.
     */
    public Observable<Resp<List<ClazzResParam>>> courses(Map<String, Object> params) {
        return service.courses(params);
    }

    public Observable<FzmkResParam> practiceExamPaper(Map<String, Object> params) {
        return service.practiceExamPaper(params);
    }
    /**
     * Returns a bare list rather than a Resp-wrapped one, so the body is expected to be a
     * top-level JSON array.
     */
    public Observable<List<ExKmParam>> newGetExam(Map<String, Object> params){
        return service.newGetExam(params);
    }

    public Observable<Chapter1Param> moduleExam(Map<String, Object> params) {
        return service.moduleExam(params);
    }

    public Observable<YearisResParam> pastExamPaper(Map<String, Object> params){
        return service.pastExamPaper(params);
    }

    public Observable<MoniResParam> examination(Map<String, Object> params) {
        return service.examination(params);
    }
    public Observable<OneResParam> AndroidDaily(Map<String, Object> params) {
        return service.AndroidDaily(params);
    }
    public Observable<BannerParam> bannerResult(Map<String, Object> params) {
        return service.bannerResult(params);
    }

    public Observable<Resp<UserExBean>> appPaperExam(Map<String, Object> params) {
        return service.appPaperExam(params);
    }
    public Observable<Resp> favOrunfavQuestion(Map<String, Object> params) {
        return service.favOrunfavQuestion(params);
    }

    public Observable<Resp> zjSaveProgress(Map<String, Object> params){
        return service.zjSaveProgress(params);
    }

    /**
     * The payload parsed from the body is a single Integer held in Resp.
     */
    public Observable<Resp<Integer>> zjJudgeProgress(Map<String, Object> params) {
        return service.zjJudgeProgress(params);
    }
    public Observable<Resp<Integer>> judgeProgress(Map<String, Object> params) {
        return service.judgeProgress(params);
    }
    public Observable<Resp> submitThePaper(Map<String, Object> params) {
        return service.submitThePaper(params);
    }
    public Observable<Resp> saveProgress(Map<String, Object> params) {
        return service.saveProgress(params);
    }

    public Observable<Resp<UserExBean>> appExamQuestionPaper(Map<String, Object> params) {
        return service.appExamQuestionPaper(params);
    }

    public Observable<Resp<List<SolveResParam>>> selectfindParameter(Map<String, Object> params) {
        return service.selectfindParameter(params);
    }

    public Observable<Resp<List<SolveResParam>>> favQuestionList(Map<String,Object> params) {
        return service.favQuestionList(params);
    }

    public Observable<Resp<List<SolveResParam>>> topics(Map<String,Object> params) {
        return service.topics(params);
    }

    public Observable<Resp<List<SolveResParam>>> homeQuestions(Map<String, Object> params) {
        return service.homeQuestions(params);
    }
    public Observable<Resp<List<SolveResParam>>> hotQuestion(Map<String, Object> params) {
        return service.hotQuestion(params);
    }

    public Observable<Resp<List<SolveResParam>>> searchQuestion(Map<String, Object> params) {
        return service.searchQuestion(params);
    }
    public Observable<Resp<List<QaDetailParam>>> details(Map<String, Object> params) {
        return service.details(params);
    }
    public Observable<Resp<List<ZXParam>>> softsea(Map<String, Object> params) {
        return service.softsea(params);
    }
    public Observable<Resp> addAdvice(Map<String, Object> params) {
        return service.addAdvice(params);
    }
    public Observable<Resp<ZxDetailParam>> findIdbyNew(Map<String, Object> params) {
        return service.findIdbyNew(params);
    }
    public Observable<Resp<ZxDetailParam>> mistakes(Map<String, Object> params) {
        return service.mistakes(params);
    }
    public Observable<Resp> ptMistakes(Map<String, Object> params) {
        return service.ptMistakes(params);
    }

    public Observable<Resp> paperTopicCollection(Map<String, Object> params){
        return service.paperTopicCollection(params);
    }

    public Observable<Resp> deleteMistakes(Map<String, Object> params) {
        return service.deleteMistakes(params);
    }
    public Observable<Resp> addQuestionError(Map<String, Object> params) {
        return service.addQuestionError(params);
    }
    public Observable<Resp> topicCollection(Map<String, Object> params) {
        return service.topicCollection(params);
    }

    /**
     * Parses the body into a list of the nested UserExBean.ListBean type inside Resp.
     */
    public Observable<Resp<List<UserExBean.ListBean>>> appExamContentVesion_one(Map<String, Object> params) {
        return service.appExamContentVesion_one(params);
    }

    public Observable<Resp<List<UserExBean.ListBean>>> appPaperExamContentVesion_one(Map<String, Object> params) {
        return service.appPaperExamContentVesion_one(params);
    }

    public Observable<Resp<List<SjColBean>>> mistakessj(Map<String, Object> params) {
        return service.mistakessj(params);
    }

    public Observable<Resp<List<SjColBean>>> collectPapersj(Map<String, Object> params) {
        return service.collectPapersj(params);
    }

    public Observable<Resp<List<ZjColBean>>> collectPaper(Map<String, Object> params) {
        return service.collectPaper(params);
    }

    public Observable<Resp<List<OperationBean>>> operationRecord(Map<String, Object> params) {
        return service.operationRecord(params);
    }

    public Observable<Resp<List<ProListBean>>> progressList(Map<String, Object> params) {
        return service.progressList(params);
    }

    public Observable<Resp<List<ZjColBean>>> mistakeszj(Map<String, Object> params) {
        return service.mistakeszj(params);
    }
    /**
     * Like nativeService, this call takes a String argument instead of a parameter map.
     */
    public Observable<Resp<List<ZJExamBean>>> queryexamcategory(String params) {
        return service.queryexamcategory(params);
    }

    /**
     * Returns a bare list of BjParam, not wrapped in Resp.
     */
    public Observable<List<BjParam>> getNewGrade(Map<String, Object> params) {

        return service.getNewGrade(params);
    }
    /**
     * Builds a multipart form from the map and sends its parts instead of a plain map.
     */
    public Observable<Resp> topicadd(Map<String, Object> params) {
        MultipartBody.Builder builder =new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        Iterator iterator = params.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry entry = (Map.Entry) iterator.next();
            // The "file" key is cast to File and sent as a file part named "file", with the file's
            // own name as filename and media type multipart/form-data.
            if (((String)entry.getKey()).equals("file")) {
                File file=(File)entry.getValue();
                RequestBody requestFile ;
                requestFile = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                builder.addFormDataPart("file",file.getName(),requestFile);
            } else {

                // Every other value is sent as a text field using its toString form, so a null
                // value throws here.
                String value=entry.getValue().toString();
                builder.addFormDataPart((String) entry.getKey(),value);
            }
            // Each entry is printed to standard output as key--->value.
            System.out.println(entry.getKey() + "--->" + entry.getValue());
        }

        //构建请求体
        MultipartBody requestBody = builder.build();

        // Only the part list is passed on; the ApiService method rebuilds the request body from
        // these parts.
        List<MultipartBody.Part> parts = requestBody.parts();
        return service.topicadd(parts);
    }

    /**
     * 构建多文件请求body
     */
    @SuppressWarnings("rawtypes")
    private MultipartBody buildMultipartFormRequest(Map<String,List<File>> fileMap){
        // Every file under a key becomes its own part with that key as the field name, so one key
        // can carry several files.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (fileMap != null){
            Iterator iterator = fileMap.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry entry = (Map.Entry) iterator.next();
                String inputName = (String) entry.getKey();
                List<File> value = (List<File>) entry.getValue();
                // A null map or empty lists add no parts; OkHttp's build() throws on a multipart
                // body with no parts.
                if (value != null && value.size() > 0){
                    for (File file : value){
                        String name = file.getName();
                        // The content type of each part comes from guessMimeType on the file name,
                        // not from the file's bytes.
                        RequestBody requestBody = RequestBody.create(MediaType.parse(guessMimeType(name)),file);
                        builder.addFormDataPart(inputName, name, requestBody);
                    }
                }
            }
        }
        return builder.build();
    }
    /**
     * Looks up the content type from the name's extension in the JDK file-name map.
     */
    private String guessMimeType(String path){
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        // When the map knows no type for the name, it falls back to application/octet-stream with
        // charset=utf-8.
        if (contentTypeFor == null){
            contentTypeFor = MediaType.parse("application/octet-stream;charset=utf-8").toString();
        }
        return contentTypeFor;
    }
}
