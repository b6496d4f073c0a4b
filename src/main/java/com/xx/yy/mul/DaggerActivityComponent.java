/*
 * Builds the object graph that gives each screen class its presenter, with every presenter built
 * around one Api source taken from an AppComponent. A caller gets a Builder, passes it an
 * AppComponent and calls build(). The private constructor then runs initialize(), which first
 * wraps AppComponent.getApi() in a provider. For every screen it then creates a presenter factory
 * fed by that provider, and a members injector fed by that factory. Each inject overload only
 * forwards the screen to the injector made for its type, and no presenter or Api is requested
 * while build() runs. Every field is set once in initialize and is not reassigned by any method
 * here.
 */
package com.xx.yy.mul;

import com.xx.yy.http.Api;
import com.xx.yy.m.ask.AskActivity;
import com.xx.yy.m.ask.AskActivity_MembersInjector;
import com.xx.yy.m.ask.AskPresenter;
import com.xx.yy.m.ask.AskPresenter_Factory;
import com.xx.yy.m.ask.detail.DetailActivity;
import com.xx.yy.m.ask.detail.DetailActivity_MembersInjector;
import com.xx.yy.m.ask.detail.DetailPresenter;
import com.xx.yy.m.ask.detail.DetailPresenter_Factory;
import com.xx.yy.m.ask.serach.SerachActivity;
import com.xx.yy.m.ask.serach.SerachActivity_MembersInjector;
import com.xx.yy.m.ask.serach.SerachPresenter;
import com.xx.yy.m.ask.serach.SerachPresenter_Factory;
import com.xx.yy.m.ask.toask.ToAskActivity;
import com.xx.yy.m.ask.toask.ToAskActivity_MembersInjector;
import com.xx.yy.m.ask.toask.ToAskPresenter;
import com.xx.yy.m.ask.toask.ToAskPresenter_Factory;
import com.xx.yy.m.down.DownActivity;
import com.xx.yy.m.down.DownActivity_MembersInjector;
import com.xx.yy.m.down.DownPresenter;
import com.xx.yy.m.down.DownPresenter_Factory;
import com.xx.yy.m.login.LoginActivity;
import com.xx.yy.m.login.LoginActivity_MembersInjector;
import com.xx.yy.m.login.LoginPresenter;
import com.xx.yy.m.login.LoginPresenter_Factory;
import com.xx.yy.m.main.MainActivity;
import com.xx.yy.m.main.MainActivity_MembersInjector;
import com.xx.yy.m.main.MainPresenter;
import com.xx.yy.m.main.MainPresenter_Factory;
import com.xx.yy.m.main.clazz.online.play.PlayActivity;
import com.xx.yy.m.main.clazz.online.play.PlayActivity_MembersInjector;
import com.xx.yy.m.main.clazz.online.play.PlayPresenter;
import com.xx.yy.m.main.clazz.online.play.PlayPresenter_Factory;
import com.xx.yy.m.main.ex.chapters.chapters_1.Chapters_1Activity;
import com.xx.yy.m.main.ex.chapters.chapters_1.Chapters_1Activity_MembersInjector;
import com.xx.yy.m.main.ex.chapters.chapters_1.Chapters_1Presenter;
import com.xx.yy.m.main.ex.chapters.chapters_1.Chapters_1Presenter_Factory;
import com.xx.yy.m.main.ex.chapters.chapters_2.Chapters_2Activity;
import com.xx.yy.m.main.ex.chapters.chapters_2.Chapters_2Activity_MembersInjector;
import com.xx.yy.m.main.ex.chapters.chapters_2.Chapters_2Presenter;
import com.xx.yy.m.main.ex.chapters.chapters_2.Chapters_2Presenter_Factory;
import com.xx.yy.m.main.ex.fzmk.FzmkActivity;
import com.xx.yy.m.main.ex.fzmk.FzmkActivity_MembersInjector;
import com.xx.yy.m.main.ex.fzmk.FzmkPresenter;
import com.xx.yy.m.main.ex.fzmk.FzmkPresenter_Factory;
import com.xx.yy.m.main.ex.means.MeansActivity;
import com.xx.yy.m.main.ex.means.MeansActivity_MembersInjector;
import com.xx.yy.m.main.ex.means.MeansPresenter;
import com.xx.yy.m.main.ex.means.MeansPresenter_Factory;
import com.xx.yy.m.main.ex.moni.MoniActivity;
import com.xx.yy.m.main.ex.moni.MoniActivity_MembersInjector;
import com.xx.yy.m.main.ex.moni.MoniPresenter;
import com.xx.yy.m.main.ex.moni.MoniPresenter_Factory;
import com.xx.yy.m.main.ex.oneday.OnedayActivity;
import com.xx.yy.m.main.ex.oneday.OnedayActivity_MembersInjector;
import com.xx.yy.m.main.ex.oneday.OnedayPresenter;
import com.xx.yy.m.main.ex.oneday.OnedayPresenter_Factory;
import com.xx.yy.m.main.ex.yearisex.yearis.YearisActivity;
import com.xx.yy.m.main.ex.yearisex.yearis.YearisActivity_MembersInjector;
import com.xx.yy.m.main.ex.yearisex.yearis.YearisPresenter;
import com.xx.yy.m.main.ex.yearisex.yearis.YearisPresenter_Factory;
import com.xx.yy.m.main.home.asklist.AskListActivity;
import com.xx.yy.m.main.home.asklist.AskListActivity_MembersInjector;
import com.xx.yy.m.main.home.asklist.AskListPresenter;
import com.xx.yy.m.main.home.asklist.AskListPresenter_Factory;
import com.xx.yy.m.main.home.zxlist.ZxlistActivity;
import com.xx.yy.m.main.home.zxlist.ZxlistActivity_MembersInjector;
import com.xx.yy.m.main.home.zxlist.ZxlistPresenter;
import com.xx.yy.m.main.home.zxlist.ZxlistPresenter_Factory;
import com.xx.yy.m.main.home.zxlist.zxdetail.ZxDetailActivity;
import com.xx.yy.m.main.home.zxlist.zxdetail.ZxDetailActivity_MembersInjector;
import com.xx.yy.m.main.home.zxlist.zxdetail.ZxDetailPresenter;
import com.xx.yy.m.main.home.zxlist.zxdetail.ZxDetailPresenter_Factory;
import com.xx.yy.m.main.me.myask.MyaskActivity;
import com.xx.yy.m.main.me.myask.MyaskActivity_MembersInjector;
import com.xx.yy.m.main.me.myask.MyaskPresenter;
import com.xx.yy.m.main.me.myask.MyaskPresenter_Factory;
import com.xx.yy.m.main.me.set.SetActivity;
import com.xx.yy.m.main.me.set.SetActivity_MembersInjector;
import com.xx.yy.m.main.me.set.SetPresenter;
import com.xx.yy.m.main.me.set.SetPresenter_Factory;
import com.xx.yy.m.mstart.MstartActivity;
import com.xx.yy.m.mstart.MstartActivity_MembersInjector;
import com.xx.yy.m.mstart.MstartPresenter;
import com.xx.yy.m.mstart.MstartPresenter_Factory;
import com.xx.yy.m.note.NoteActivity;
import com.xx.yy.m.note.NoteActivity_MembersInjector;
import com.xx.yy.m.note.NotePresenter;
import com.xx.yy.m.note.NotePresenter_Factory;
import com.xx.yy.m.record.RecordActivity;
import com.xx.yy.m.record.RecordActivity_MembersInjector;
import com.xx.yy.m.record.RecordPresenter;
import com.xx.yy.m.record.RecordPresenter_Factory;
import com.xx.yy.m.register.RegisterActivity;
import com.xx.yy.m.register.RegisterActivity_MembersInjector;
import com.xx.yy.m.register.RegisterPresenter;
import com.xx.yy.m.register.RegisterPresenter_Factory;
import com.xx.yy.m.suggestion.SuggestionActivity;
import com.xx.yy.m.suggestion.SuggestionActivity_MembersInjector;
import com.xx.yy.m.suggestion.SuggestionPresenter;
import com.xx.yy.m.suggestion.SuggestionPresenter_Factory;
import com.xx.yy.m.toex.answer.AnswerActivity;
import com.xx.yy.m.toex.answer.AnswerActivity_MembersInjector;
import com.xx.yy.m.toex.answer.AnswerPresenter;
import com.xx.yy.m.toex.answer.AnswerPresenter_Factory;
import com.xx.yy.m.toex.col.ColActivity;
import com.xx.yy.m.toex.col.ColActivity_MembersInjector;
import com.xx.yy.m.toex.col.ColPresenter;
import com.xx.yy.m.toex.col.ColPresenter_Factory;
import com.xx.yy.m.toex.col.colkm.ColKmActivity;
import com.xx.yy.m.toex.col.colkm.ColKmActivity_MembersInjector;
import com.xx.yy.m.toex.col.colkm.ColKmPresenter;
import com.xx.yy.m.toex.col.colkm.ColKmPresenter_Factory;
import com.xx.yy.m.toex.editex.EditExActivity;
import com.xx.yy.m.toex.editex.EditExActivity_MembersInjector;
import com.xx.yy.m.toex.editex.EditExPresenter;
import com.xx.yy.m.toex.editex.EditExPresenter_Factory;
import com.xx.yy.m.toex.editsj.EditsjActivity;
import com.xx.yy.m.toex.editsj.EditsjActivity_MembersInjector;
import com.xx.yy.m.toex.editsj.EditsjPresenter;
import com.xx.yy.m.toex.editsj.EditsjPresenter_Factory;
import com.xx.yy.m.toex.error.ErrorActivity;
import com.xx.yy.m.toex.error.ErrorActivity_MembersInjector;
import com.xx.yy.m.toex.error.ErrorPresenter;
import com.xx.yy.m.toex.error.ErrorPresenter_Factory;
import com.xx.yy.m.toex.errorrco.ErrorRcoActivity;
import com.xx.yy.m.toex.errorrco.ErrorRcoActivity_MembersInjector;
import com.xx.yy.m.toex.errorrco.ErrorRcoPresenter;
import com.xx.yy.m.toex.errorrco.ErrorRcoPresenter_Factory;
import com.xx.yy.m.toex.histex.HistExActivity;
import com.xx.yy.m.toex.histex.HistExActivity_MembersInjector;
import com.xx.yy.m.toex.histex.HistExPresenter;
import com.xx.yy.m.toex.histex.HistExPresenter_Factory;
import com.xx.yy.m.toex.tpaper.TpaperActivity;
import com.xx.yy.m.toex.tpaper.TpaperActivity_MembersInjector;
import com.xx.yy.m.toex.tpaper.TpaperPresenter;
import com.xx.yy.m.toex.tpaper.TpaperPresenter_Factory;
import com.xx.yy.m.web.WebActivity;
import com.xx.yy.m.web.WebActivity_MembersInjector;
import com.xx.yy.m.web.WebPresenter;
import com.xx.yy.m.web.WebPresenter_Factory;
import com.xx.yy.videobase.projection.projectionserach.ProjectionSerachActivity;
import com.xx.yy.videobase.projection.projectionserach.ProjectionSerachActivity_MembersInjector;
import com.xx.yy.videobase.projection.projectionserach.ProjectionSerachPresenter;
import com.xx.yy.videobase.projection.projectionserach.ProjectionSerachPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Shared by every presenter factory below. It must be assigned before any of them is created,
   * because each factory call is handed this field's value at that moment and would receive null
   * if the order were reversed.
   */
  private Provider<Api> getApiProvider;

  /**
   * Each screen gets a pair of fields like this one and the next: an injector for the screen, and
   * the presenter provider that injector was built from. Both are assigned in one expression in
   * initialize, so the injector and the field refer to the same provider object.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Creates MainPresenter instances from getApiProvider. No caching wrapper is added around it in
   * this class, so this class adds no reuse of presenters between get() calls.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Lives outside the m package tree, yet it is wired exactly like the other screens, with the
   * same shared Api provider and a no-op presenter injector.
   */
  private MembersInjector<ProjectionSerachActivity> projectionSerachActivityMembersInjector;

  /**
   * Like every presenter provider in this class, it is handed to exactly one injector and to
   * nothing else.
   */
  private Provider<ProjectionSerachPresenter> projectionSerachPresenterProvider;

  private MembersInjector<MstartActivity> mstartActivityMembersInjector;

  private Provider<MstartPresenter> mstartPresenterProvider;

  private MembersInjector<NoteActivity> noteActivityMembersInjector;

  private Provider<NotePresenter> notePresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<DownActivity> downActivityMembersInjector;

  private Provider<DownPresenter> downPresenterProvider;

  private MembersInjector<SetActivity> setActivityMembersInjector;

  private Provider<SetPresenter> setPresenterProvider;

  private MembersInjector<RecordActivity> recordActivityMembersInjector;

  private Provider<RecordPresenter> recordPresenterProvider;

  private MembersInjector<SuggestionActivity> suggestionActivityMembersInjector;

  private Provider<SuggestionPresenter> suggestionPresenterProvider;

  private MembersInjector<Chapters_1Activity> chapters_1ActivityMembersInjector;

  private Provider<Chapters_1Presenter> chapters_1PresenterProvider;

  private MembersInjector<Chapters_2Activity> chapters_2ActivityMembersInjector;

  private Provider<Chapters_2Presenter> chapters_2PresenterProvider;

  private MembersInjector<YearisActivity> yearisActivityMembersInjector;

  private Provider<YearisPresenter> yearisPresenterProvider;

  private MembersInjector<MoniActivity> moniActivityMembersInjector;

  private Provider<MoniPresenter> moniPresenterProvider;

  private MembersInjector<FzmkActivity> fzmkActivityMembersInjector;

  private Provider<FzmkPresenter> fzmkPresenterProvider;

  private MembersInjector<OnedayActivity> onedayActivityMembersInjector;

  private Provider<OnedayPresenter> onedayPresenterProvider;

  private MembersInjector<PlayActivity> playActivityMembersInjector;

  private Provider<PlayPresenter> playPresenterProvider;

  private MembersInjector<AnswerActivity> answerActivityMembersInjector;

  private Provider<AnswerPresenter> answerPresenterProvider;

  private MembersInjector<TpaperActivity> tpaperActivityMembersInjector;

  private Provider<TpaperPresenter> tpaperPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<WebActivity> webActivityMembersInjector;

  private Provider<WebPresenter> webPresenterProvider;

  private MembersInjector<AskActivity> askActivityMembersInjector;

  private Provider<AskPresenter> askPresenterProvider;

  private MembersInjector<DetailActivity> detailActivityMembersInjector;

  private Provider<DetailPresenter> detailPresenterProvider;

  private MembersInjector<MyaskActivity> myaskActivityMembersInjector;

  private Provider<MyaskPresenter> myaskPresenterProvider;

  private MembersInjector<AskListActivity> askListActivityMembersInjector;

  private Provider<AskListPresenter> askListPresenterProvider;

  private MembersInjector<SerachActivity> serachActivityMembersInjector;

  private Provider<SerachPresenter> serachPresenterProvider;

  private MembersInjector<ZxlistActivity> zxlistActivityMembersInjector;

  private Provider<ZxlistPresenter> zxlistPresenterProvider;

  private MembersInjector<ToAskActivity> toAskActivityMembersInjector;

  private Provider<ToAskPresenter> toAskPresenterProvider;

  private MembersInjector<ZxDetailActivity> zxDetailActivityMembersInjector;

  private Provider<ZxDetailPresenter> zxDetailPresenterProvider;

  private MembersInjector<ErrorRcoActivity> errorRcoActivityMembersInjector;

  private Provider<ErrorRcoPresenter> errorRcoPresenterProvider;

  private MembersInjector<ErrorActivity> errorActivityMembersInjector;

  private Provider<ErrorPresenter> errorPresenterProvider;

  private MembersInjector<EditsjActivity> editsjActivityMembersInjector;

  private Provider<EditsjPresenter> editsjPresenterProvider;

  private MembersInjector<EditExActivity> editExActivityMembersInjector;

  private Provider<EditExPresenter> editExPresenterProvider;

  private MembersInjector<ColActivity> colActivityMembersInjector;

  private Provider<ColPresenter> colPresenterProvider;

  private MembersInjector<ColKmActivity> colKmActivityMembersInjector;

  private Provider<ColKmPresenter> colKmPresenterProvider;

  private MembersInjector<HistExActivity> histExActivityMembersInjector;

  private Provider<HistExPresenter> histExPresenterProvider;

  private MembersInjector<MeansActivity> meansActivityMembersInjector;

  private Provider<MeansPresenter> meansPresenterProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that an AppComponent
   * is present. Because of that, initialize can read builder.appComponent without a null check of
   * its own.
   */
  private DaggerActivityComponent(Builder builder) {
    // All fields are assigned here, before build() returns the instance. No inject method can
    // therefore run against a half-built component through the Builder path.
    initialize(builder);
  }

  /**
   * Returns an empty Builder. Its appComponent setter must be called before build(), as in
   * DaggerActivityComponent.builder().appComponent(app).build(); otherwise build() throws
   * IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. Order matters in one place only: getApiProvider is created
   * first because every factory call below reads it. The screen blocks after it read nothing but
   * that provider, so their order among themselves is free.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous Factory copies builder.appComponent into its own final field when it is
    // created. Calling Builder.appComponent(...) again after build() therefore does not change the
    // AppComponent this component uses.
    this.getApiProvider = new Factory<Api>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Api get() {
        // Every get() calls appComponent.getApi() again; this provider keeps no copy of the
        // result. A null result becomes a NullPointerException with the message below, raised when
        // some presenter asks for its Api, not when build() runs.
        return Preconditions.checkNotNull(
            appComponent.getApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The parenthesised assignment stores the presenter factory in mainPresenterProvider and
    // passes that same object to the screen injector. The presenter gets a no-op members injector,
    // so nothing is set on it after construction, and its Api comes only from getApiProvider. The
    // chain for this screen runs: inject(MainActivity), mainActivityMembersInjector,
    // mainPresenterProvider, getApiProvider, then appComponent.getApi().
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            (this.mainPresenterProvider =
                MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), getApiProvider)));
    // Same shape as the block above: a presenter factory over getApiProvider with a no-op
    // injector, then a screen injector built on that factory.
    this.projectionSerachActivityMembersInjector =
        ProjectionSerachActivity_MembersInjector.create(
            (this.projectionSerachPresenterProvider =
                ProjectionSerachPresenter_Factory.create(
                    MembersInjectors.<ProjectionSerachPresenter>noOp(), getApiProvider)));
    this.mstartActivityMembersInjector =
        MstartActivity_MembersInjector.create(
            (this.mstartPresenterProvider =
                MstartPresenter_Factory.create(MembersInjectors.<MstartPresenter>noOp(), getApiProvider)));
    this.noteActivityMembersInjector =
        NoteActivity_MembersInjector.create(
            (this.notePresenterProvider =
                NotePresenter_Factory.create(MembersInjectors.<NotePresenter>noOp(), getApiProvider)));
    // Each create call in these blocks passes exactly two arguments, a no-op injector and
    // getApiProvider. Any further dependency a presenter needs is not supplied by this component
    // as written.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            (this.loginPresenterProvider =
                LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), getApiProvider)));
    this.downActivityMembersInjector =
        DownActivity_MembersInjector.create(
            (this.downPresenterProvider =
                DownPresenter_Factory.create(MembersInjectors.<DownPresenter>noOp(), getApiProvider)));
    this.setActivityMembersInjector =
        SetActivity_MembersInjector.create(
            (this.setPresenterProvider =
                SetPresenter_Factory.create(MembersInjectors.<SetPresenter>noOp(), getApiProvider)));
    this.recordActivityMembersInjector =
        RecordActivity_MembersInjector.create(
            (this.recordPresenterProvider =
                RecordPresenter_Factory.create(MembersInjectors.<RecordPresenter>noOp(), getApiProvider)));
    // The line breaks differ from the neighbouring blocks only for width; the wiring is identical.
    this.suggestionActivityMembersInjector =
        SuggestionActivity_MembersInjector.create(
            (this.suggestionPresenterProvider =
                SuggestionPresenter_Factory.create(
                    MembersInjectors.<SuggestionPresenter>noOp(), getApiProvider)));
    // Chapters_1 and Chapters_2 get separate factories and injectors even though they are built
    // the same way. The two presenters share nothing here except the Api provider.
    this.chapters_1ActivityMembersInjector =
        Chapters_1Activity_MembersInjector.create(
            (this.chapters_1PresenterProvider =
                Chapters_1Presenter_Factory.create(
                    MembersInjectors.<Chapters_1Presenter>noOp(), getApiProvider)));
    this.chapters_2ActivityMembersInjector =
        Chapters_2Activity_MembersInjector.create(
            (this.chapters_2PresenterProvider =
                Chapters_2Presenter_Factory.create(
                    MembersInjectors.<Chapters_2Presenter>noOp(), getApiProvider)));
    this.yearisActivityMembersInjector =
        YearisActivity_MembersInjector.create(
            (this.yearisPresenterProvider =
                YearisPresenter_Factory.create(MembersInjectors.<YearisPresenter>noOp(), getApiProvider)));
    this.moniActivityMembersInjector =
        MoniActivity_MembersInjector.create(
            (this.moniPresenterProvider =
                MoniPresenter_Factory.create(MembersInjectors.<MoniPresenter>noOp(), getApiProvider)));
    this.fzmkActivityMembersInjector =
        FzmkActivity_MembersInjector.create(
            (this.fzmkPresenterProvider =
                FzmkPresenter_Factory.create(MembersInjectors.<FzmkPresenter>noOp(), getApiProvider)));
    this.onedayActivityMembersInjector =
        OnedayActivity_MembersInjector.create(
            (this.onedayPresenterProvider =
                OnedayPresenter_Factory.create(MembersInjectors.<OnedayPresenter>noOp(), getApiProvider)));
    // PlayPresenter receives the same Api provider as every other presenter; this component gives
    // it nothing specific to playback.
    this.playActivityMembersInjector =
        PlayActivity_MembersInjector.create(
            (this.playPresenterProvider =
                PlayPresenter_Factory.create(MembersInjectors.<PlayPresenter>noOp(), getApiProvider)));
    this.answerActivityMembersInjector =
        AnswerActivity_MembersInjector.create(
            (this.answerPresenterProvider =
                AnswerPresenter_Factory.create(MembersInjectors.<AnswerPresenter>noOp(), getApiProvider)));
    this.tpaperActivityMembersInjector =
        TpaperActivity_MembersInjector.create(
            (this.tpaperPresenterProvider =
                TpaperPresenter_Factory.create(MembersInjectors.<TpaperPresenter>noOp(), getApiProvider)));
    // Register is wired independently of login. Changing one block leaves the other screen's
    // injector untouched.
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(
            (this.registerPresenterProvider =
                RegisterPresenter_Factory.create(
                    MembersInjectors.<RegisterPresenter>noOp(), getApiProvider)));
    this.webActivityMembersInjector =
        WebActivity_MembersInjector.create(
            (this.webPresenterProvider =
                WebPresenter_Factory.create(MembersInjectors.<WebPresenter>noOp(), getApiProvider)));
    this.askActivityMembersInjector =
        AskActivity_MembersInjector.create(
            (this.askPresenterProvider =
                AskPresenter_Factory.create(MembersInjectors.<AskPresenter>noOp(), getApiProvider)));
    this.detailActivityMembersInjector =
        DetailActivity_MembersInjector.create(
            (this.detailPresenterProvider =
                DetailPresenter_Factory.create(MembersInjectors.<DetailPresenter>noOp(), getApiProvider)));
    this.myaskActivityMembersInjector =
        MyaskActivity_MembersInjector.create(
            (this.myaskPresenterProvider =
                MyaskPresenter_Factory.create(MembersInjectors.<MyaskPresenter>noOp(), getApiProvider)));
    this.askListActivityMembersInjector =
        AskListActivity_MembersInjector.create(
            (this.askListPresenterProvider =
                AskListPresenter_Factory.create(MembersInjectors.<AskListPresenter>noOp(), getApiProvider)));
    this.serachActivityMembersInjector =
        SerachActivity_MembersInjector.create(
            (this.serachPresenterProvider =
                SerachPresenter_Factory.create(MembersInjectors.<SerachPresenter>noOp(), getApiProvider)));
    this.zxlistActivityMembersInjector =
        ZxlistActivity_MembersInjector.create(
            (this.zxlistPresenterProvider =
                ZxlistPresenter_Factory.create(MembersInjectors.<ZxlistPresenter>noOp(), getApiProvider)));
    this.toAskActivityMembersInjector =
        ToAskActivity_MembersInjector.create(
            (this.toAskPresenterProvider =
                ToAskPresenter_Factory.create(MembersInjectors.<ToAskPresenter>noOp(), getApiProvider)));
    this.zxDetailActivityMembersInjector =
        ZxDetailActivity_MembersInjector.create(
            (this.zxDetailPresenterProvider =
                ZxDetailPresenter_Factory.create(
                    MembersInjectors.<ZxDetailPresenter>noOp(), getApiProvider)));
    // ErrorRco and Error, the next block, are distinct screen types with distinct presenter
    // providers; neither block reads the other's fields.
    this.errorRcoActivityMembersInjector =
        ErrorRcoActivity_MembersInjector.create(
            (this.errorRcoPresenterProvider =
                ErrorRcoPresenter_Factory.create(
                    MembersInjectors.<ErrorRcoPresenter>noOp(), getApiProvider)));
    this.errorActivityMembersInjector =
        ErrorActivity_MembersInjector.create(
            (this.errorPresenterProvider =
                ErrorPresenter_Factory.create(MembersInjectors.<ErrorPresenter>noOp(), getApiProvider)));
    this.editsjActivityMembersInjector =
        EditsjActivity_MembersInjector.create(
            (this.editsjPresenterProvider =
                EditsjPresenter_Factory.create(MembersInjectors.<EditsjPresenter>noOp(), getApiProvider)));
    this.editExActivityMembersInjector =
        EditExActivity_MembersInjector.create(
            (this.editExPresenterProvider =
                EditExPresenter_Factory.create(MembersInjectors.<EditExPresenter>noOp(), getApiProvider)));
    this.colActivityMembersInjector =
        ColActivity_MembersInjector.create(
            (this.colPresenterProvider =
                ColPresenter_Factory.create(MembersInjectors.<ColPresenter>noOp(), getApiProvider)));
    // ColKm gets its own pair of fields rather than reusing colPresenterProvider, so the two
    // screens' presenters come from different factories.
    this.colKmActivityMembersInjector =
        ColKmActivity_MembersInjector.create(
            (this.colKmPresenterProvider =
                ColKmPresenter_Factory.create(
                    MembersInjectors.<ColKmPresenter>noOp(), getApiProvider)));
    this.histExActivityMembersInjector =
        HistExActivity_MembersInjector.create(
            (this.histExPresenterProvider =
                HistExPresenter_Factory.create(
                    MembersInjectors.<HistExPresenter>noOp(), getApiProvider)));
    // To add a screen, add its field pair, add a block here after getApiProvider is set, and add
    // an inject overload that uses the new injector.
    this.meansActivityMembersInjector =
        MeansActivity_MembersInjector.create(
            (this.meansPresenterProvider =
                MeansPresenter_Factory.create(
                    MembersInjectors.<MeansPresenter>noOp(), getApiProvider)));
  }

  /**
   * initialize has already run in the constructor, so the injector is non-null here. The call
   * forwards the screen and returns nothing; any presenter creation is left to the injector.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Java picks the overload by the argument's static type. A reference typed as
   * ProjectionSerachActivity reaches this injector, while one typed more broadly would not compile
   * against these overloads.
   */
  @Override
  public void inject(ProjectionSerachActivity activity) {
    projectionSerachActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MstartActivity activity) {
    mstartActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NoteActivity activity) {
    noteActivityMembersInjector.injectMembers(activity);
  }

  /**
   * If the injector asks for a presenter during this call and getApi() returns null, the
   * NullPointerException raised in getApiProvider comes out of this method.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DownActivity activity) {
    downActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SetActivity activity) {
    setActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RecordActivity activity) {
    recordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SuggestionActivity activity) {
    suggestionActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Routes only to the Chapters_1 injector; a Chapters_2 screen has its own overload further down.
   */
  @Override
  public void inject(Chapters_1Activity activity) {
    chapters_1ActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Chapters_2Activity activity) {
    chapters_2ActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(YearisActivity activity) {
    yearisActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MoniActivity activity) {
    moniActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FzmkActivity activity) {
    fzmkActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OnedayActivity activity) {
    onedayActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PlayActivity activity) {
    playActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AnswerActivity activity) {
    answerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TpaperActivity activity) {
    tpaperActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WebActivity activity) {
    webActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AskActivity activity) {
    askActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DetailActivity activity) {
    detailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Same forwarding as the other overloads; the screen's presenter is drawn from
   * myaskPresenterProvider, which no other injector holds.
   */
  @Override
  public void inject(MyaskActivity activity) {
    myaskActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AskListActivity activity) {
    askListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SerachActivity activity) {
    serachActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ZxlistActivity activity) {
    zxlistActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ToAskActivity activity) {
    toAskActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ZxDetailActivity activity) {
    zxDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * ErrorRco and Error screens each need their own inject call; one does not cover the other.
   */
  @Override
  public void inject(ErrorRcoActivity activity) {
    errorRcoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ErrorActivity activity) {
    errorActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditsjActivity activity) {
    editsjActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditExActivity activity) {
    editExActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ColActivity activity) {
    // Forwards to the Col injector only; a ColKm screen is handled by the overload below.
    colActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ColKmActivity activity) {
    colKmActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HistExActivity activity) {
    histExActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MeansActivity activity) {
    // Last overload. Each inject method maps one screen type to one injector field, and none of
    // them touches another screen's fields.
    meansActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the single dependency this component needs. Its constructor is private, so instances
   * come only from DaggerActivityComponent.builder().
   */
  public static final class Builder {
    /**
     * Stays null until appComponent(...) succeeds; build() relies on this to detect the missing
     * dependency.
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each call creates a new component with new provider and injector objects, all pointing at
     * the AppComponent held now. Calling build() twice yields two separate graphs that share that
     * one AppComponent.
     */
    public ActivityComponent build() {
      // Reached only when the setter was never called, since the setter itself rejects null. The
      // exception message starts with AppComponent's canonical class name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once, so the Builder never holds an explicit
     * null. A later call replaces the value for components built afterwards but not for ones
     * already built. Returns this so the call can be chained into build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
