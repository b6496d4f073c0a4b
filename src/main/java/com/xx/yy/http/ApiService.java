/*
 * Declares the server's endpoints as a Retrofit interface; Retrofit builds the implementation, and
 * each method returns an RxJava 1 Observable that sends its request once subscribed. Nearly every
 * call is a form-urlencoded POST whose fields come from a map the caller fills. Responses come
 * either inside the Resp envelope, which DObserver can sort by code, or as a bare bean or list,
 * which needs a plain Observer. The one GET, nativeService, carries a url header that
 * EncryptInterceptor removes and uses to send the request to another origin.
 */
package com.xx.yy.http;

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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every path starts with a slash, so Retrofit resolves it from the root of the base URL's host and
 * drops any path the base URL has.
 */
public interface ApiService {


    /**
     * Retrofit throws when the call is built if the map, a key or a value is null; each value is
     * sent as its string form.
     */
    @FormUrlEncoded
    @POST("/mobile/addAdvice")
    Observable<Resp> addAdvice(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/mobile/register")
    Observable<Resp> register(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/mobile/checkup")
    Observable<Resp> checkup(@FieldMap Map<String, Object> maps);

    /**
     * getNewGrade and newGetExam return bare lists rather than Resp, so DObserver cannot observe
     * them.
     */
    @FormUrlEncoded
    @POST("/member/getNewGrade")
    Observable<List<BjParam>> getNewGrade(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/member/newGetExam")
    Observable<List<ExKmParam>> newGetExam(@FieldMap Map<String, Object>maps);

    /**
     * The result is a bare OneResParam, not a Resp, so its status must be checked by the caller.
     */
    @FormUrlEncoded
    @POST("/api/m/AndroidDaily")
    Observable<OneResParam> AndroidDaily(@FieldMap Map<String, Object> maps);


    /**
     * The url header is never sent: EncryptInterceptor strips it and swaps in that header's
     * scheme, host and port, keeping the root path and the isOk query.
     */
    @GET("/")
    @Headers({"url:http://127.0.0.1:3060"})
    Observable<String> nativeService(@Query("isOk") String load);

    /**
     * Unlike the map methods, a null examId here makes Retrofit leave the field out instead of
     * throwing.
     */
    @FormUrlEncoded
    @POST("/api/m/queryexamcategory")
    Observable<Resp<List<ZJExamBean>>> queryexamcategory(@Field("examId") String examId);


    /**
     * Returns only the inner ListBean entries, while appExamQuestionPaper below returns the whole
     * UserExBean.
     */
    @FormUrlEncoded
    @POST("/api/m/appExamContent")
    Observable<Resp<List<UserExBean.ListBean>>> appExamContentVesion_one(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/appExamQuestionPaper")
    Observable<Resp<UserExBean>> appExamQuestionPaper(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/ptMistakes")
    Observable<Resp> ptMistakes(@FieldMap Map<String, Object> maps);

    /**
     * /api/m/mistakes is also declared by mistakeszj and mistakes with other payload types; the
     * request is the same, so the caller must pick the method whose type matches the body it
     * expects.
     */
    @FormUrlEncoded
    @POST("/api/m/mistakes")
    Observable<Resp<List<SjColBean>>> mistakessj(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/mistakes")
    Observable<Resp<List<ZjColBean>>> mistakeszj(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/courses")
    Observable<Resp<List<ClazzResParam>>> courses(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/bannerResult")
    Observable<BannerParam> bannerResult(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/softsea")
    Observable<Resp<List<ZXParam>>> softsea(@FieldMap Map<String, Object> maps);

    /**
     * 历史考试-列表
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("/api/m/operationRecord")
    Observable<Resp<List<OperationBean>>> operationRecord(@FieldMap Map<String, Object> maps);


    /**
     * The payload is a single Integer inside Resp; zjSaveProgress below posts to the matching save
     * path, as judgeProgress and saveProgress do further down.
     */
    @FormUrlEncoded
    @POST("/api/m/zjJudgeProgress")
    Observable<Resp<Integer>> zjJudgeProgress(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/zjSaveProgress")
    Observable<Resp> zjSaveProgress(@FieldMap Map<String, Object> maps);

    /**
     * Login returns a bare ResParam, so DObserver's session-expiry handling never applies to it.
     */
    @FormUrlEncoded
    @POST("/api/m/login")
    Observable<ResParam> login(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/submitThePaper")
    Observable<Resp> submitThePaper(@FieldMap Map<String, Object> maps);


    /**
     * examination, moduleExam, practiceExamPaper and pastExamPaper each return their own bean
     * without the Resp envelope.
     */
    @FormUrlEncoded
    @POST("/api/m/examination")
    Observable<MoniResParam> examination(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/moduleExam")
    Observable<Chapter1Param> moduleExam(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/practiceExamPaper")
    Observable<FzmkResParam> practiceExamPaper(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/pastExamPaper")
    Observable<YearisResParam> pastExamPaper(@FieldMap Map<String, Object> maps);


    @FormUrlEncoded
    @POST("/api/m/findIdbyNew")
    Observable<Resp<ZxDetailParam>> findIdbyNew(@FieldMap Map<String, Object> maps);

    /**
     * The Java name differs from the path aqTopicsList, so search by path when matching server
     * logs.
     */
    @FormUrlEncoded
    @POST("/api/m/aqTopicsList")
    Observable<Resp<List<SolveResParam>>> topics(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/selectfindParameter")
    Observable<Resp<List<SolveResParam>>> selectfindParameter(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/searchQuestion")
    Observable<Resp<List<SolveResParam>>> searchQuestion(@FieldMap Map<String, Object> maps);

    /**
     * deleteMistakes, favOrunfavQuestion and the collection calls below return a raw Resp, which
     * carries only a code and message for DObserver.
     */
    @FormUrlEncoded
    @POST("/api/m/deleteMistakes")
    Observable<Resp> deleteMistakes(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/favOrunfavQuestion")
    Observable<Resp> favOrunfavQuestion(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/favQuestionList")
    Observable<Resp<List<SolveResParam>>> favQuestionList(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/hotQuestion")
    Observable<Resp<List<SolveResParam>>> hotQuestion(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/homeQuestions")
    Observable<Resp<List<SolveResParam>>> homeQuestions(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/collectPaper")
    Observable<Resp<List<ZjColBean>>> collectPaper(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/collectPapersj")
    Observable<Resp<List<SjColBean>>> collectPapersj(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/paperTopicCollection")
    Observable<Resp> paperTopicCollection(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/topicCollection")
    Observable<Resp> topicCollection(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/addQuestionError")
    Observable<Resp> addQuestionError(@FieldMap Map<String, Object> maps);

    @Multipart
    @POST("/api/m/topicAdd")
    Observable<Resp> topicadd(@Part List<MultipartBody.Part> filed);

    /**
     * The Java name details maps to the path aqDetails.
     */
    @FormUrlEncoded
    @POST("/api/m/aqDetails")
    Observable<Resp<List<QaDetailParam>>> details(@FieldMap Map<String, Object> maps);

    /**
     * Mirrors appExamContentVesion_one and appExamQuestionPaper for the paper paths.
     */
    @FormUrlEncoded
    @POST("/api/m/appPaperExamContent")
    Observable<Resp<List<UserExBean.ListBean>>> appPaperExamContentVesion_one(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/appPaperExam")
    Observable<Resp<UserExBean>> appPaperExam(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/judgeProgress")
    Observable<Resp<Integer>> judgeProgress(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("/api/m/saveProgress")
    Observable<Resp> saveProgress(@FieldMap Map<String, Object> maps);

    /**
     * Returns the list of ProListBean entries inside Resp.
     */
    @FormUrlEncoded
    @POST("/api/m/progressList")
    Observable<Resp<List<ProListBean>>> progressList(@FieldMap Map<String, Object> maps);

    /**
     * Same path as mistakessj and mistakeszj, parsed here as a single ZxDetailParam.
     */
    @FormUrlEncoded
    @POST("/api/m/mistakes")
    Observable<Resp<ZxDetailParam>> mistakes(@FieldMap Map<String, Object> maps);
}
