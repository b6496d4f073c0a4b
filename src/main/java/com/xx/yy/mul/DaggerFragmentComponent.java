/*
 * Builds the wiring that hands each of seventeen fragment types its presenter, drawing the Api
 * from an AppComponent supplied through the Builder. Builder.build refuses to run without that
 * AppComponent, then the constructor calls initialize once. Initialize chains three layers: a
 * Provider<Api> that asks the AppComponent on every get, one presenter provider per screen fed by
 * that Api provider, and one members injector per fragment fed by its presenter provider. Each
 * inject overload then only forwards the fragment to its prepared injector, so all wiring is built
 * once at construction and shared by every later inject call.
 */
package com.xx.yy.mul;

import com.xx.yy.http.Api;
import com.xx.yy.m.ask.col.ColFragment;
import com.xx.yy.m.ask.col.ColFragment_MembersInjector;
import com.xx.yy.m.ask.col.ColPresenter;
import com.xx.yy.m.ask.col.ColPresenter_Factory;
import com.xx.yy.m.ask.solve.SolveFragment;
import com.xx.yy.m.ask.solve.SolveFragment_MembersInjector;
import com.xx.yy.m.ask.solve.SolvePresenter;
import com.xx.yy.m.ask.solve.SolvePresenter_Factory;
import com.xx.yy.m.down.loaded.LoadedFragment;
import com.xx.yy.m.down.loaded.LoadedFragment_MembersInjector;
import com.xx.yy.m.down.loaded.LoadedPresenter;
import com.xx.yy.m.down.loaded.LoadedPresenter_Factory;
import com.xx.yy.m.down.loading.LoadingFragment;
import com.xx.yy.m.down.loading.LoadingFragment_MembersInjector;
import com.xx.yy.m.down.loading.LoadingPresenter;
import com.xx.yy.m.down.loading.LoadingPresenter_Factory;
import com.xx.yy.m.main.clazz.ClazzFragment;
import com.xx.yy.m.main.clazz.ClazzFragment_MembersInjector;
import com.xx.yy.m.main.clazz.ClazzPresenter;
import com.xx.yy.m.main.clazz.ClazzPresenter_Factory;
import com.xx.yy.m.main.clazz.offline.OfflineFragment;
import com.xx.yy.m.main.clazz.offline.OfflineFragment_MembersInjector;
import com.xx.yy.m.main.clazz.offline.OfflinePresenter;
import com.xx.yy.m.main.clazz.offline.OfflinePresenter_Factory;
import com.xx.yy.m.main.clazz.online.OnlineFragment;
import com.xx.yy.m.main.clazz.online.OnlineFragment_MembersInjector;
import com.xx.yy.m.main.clazz.online.OnlinePresenter;
import com.xx.yy.m.main.clazz.online.OnlinePresenter_Factory;
import com.xx.yy.m.main.ex.ExFragment;
import com.xx.yy.m.main.ex.ExFragment_MembersInjector;
import com.xx.yy.m.main.ex.ExPresenter;
import com.xx.yy.m.main.ex.ExPresenter_Factory;
import com.xx.yy.m.main.home.HomeFragment;
import com.xx.yy.m.main.home.HomeFragment_MembersInjector;
import com.xx.yy.m.main.home.HomePresenter;
import com.xx.yy.m.main.home.HomePresenter_Factory;
import com.xx.yy.m.main.home.asklist.asklist.AskListFragment;
import com.xx.yy.m.main.home.asklist.asklist.AskListFragment_MembersInjector;
import com.xx.yy.m.main.home.asklist.asklist.AskListPresenter;
import com.xx.yy.m.main.home.asklist.asklist.AskListPresenter_Factory;
import com.xx.yy.m.main.me.MeFragment;
import com.xx.yy.m.main.me.MeFragment_MembersInjector;
import com.xx.yy.m.main.me.MePresenter;
import com.xx.yy.m.main.me.MePresenter_Factory;
import com.xx.yy.m.toex.col.sjcol.SjColFragment;
import com.xx.yy.m.toex.col.sjcol.SjColFragment_MembersInjector;
import com.xx.yy.m.toex.col.sjcol.SjColPresenter;
import com.xx.yy.m.toex.col.sjcol.SjColPresenter_Factory;
import com.xx.yy.m.toex.col.zjcol.ZjColFragment;
import com.xx.yy.m.toex.col.zjcol.ZjColFragment_MembersInjector;
import com.xx.yy.m.toex.col.zjcol.ZjColPresenter;
import com.xx.yy.m.toex.col.zjcol.ZjColPresenter_Factory;
import com.xx.yy.m.toex.error.sjerror.SjerrorFragment;
import com.xx.yy.m.toex.error.sjerror.SjerrorFragment_MembersInjector;
import com.xx.yy.m.toex.error.sjerror.SjerrorPresenter;
import com.xx.yy.m.toex.error.sjerror.SjerrorPresenter_Factory;
import com.xx.yy.m.toex.error.zjerror.ZjerrorFragment;
import com.xx.yy.m.toex.error.zjerror.ZjerrorFragment_MembersInjector;
import com.xx.yy.m.toex.error.zjerror.ZjerrorPresenter;
import com.xx.yy.m.toex.error.zjerror.ZjerrorPresenter_Factory;
import com.xx.yy.m.toex.histex.operation.OperationFragment;
import com.xx.yy.m.toex.histex.operation.OperationFragment_MembersInjector;
import com.xx.yy.m.toex.histex.operation.OperationPresenter;
import com.xx.yy.m.toex.histex.operation.OperationPresenter_Factory;
import com.xx.yy.m.toex.histex.prolist.ProListFragment;
import com.xx.yy.m.toex.histex.prolist.ProListFragment_MembersInjector;
import com.xx.yy.m.toex.histex.prolist.ProListPresenter;
import com.xx.yy.m.toex.histex.prolist.ProListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements every FragmentComponent inject method; because the constructor is private, instances
 * come only from builder() and Builder.build. Its only state is the providers and injectors that
 * initialize sets once.
 */
@SuppressWarnings("unchecked")
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * The only link from this component to the AppComponent: every presenter provider below is
   * created with it, so all seventeen presenters draw their Api through this one provider.
   */
  private Provider<Api> getApiProvider;
  /**
   * Each Provider and MembersInjector pair below belongs to one fragment type: the provider is
   * handed to that fragment's injector. The fields are non-final because initialize assigns them
   * rather than the constructor body; each is set exactly once and never changed afterward.
   */
  private Provider<ClazzPresenter> clazzPresenterProvider;
  private MembersInjector<ClazzFragment> clazzFragmentMembersInjector;
  private Provider<ExPresenter> exPresenterProvider;
  private MembersInjector<ExFragment> exFragmentMembersInjector;
  private Provider<HomePresenter> homePresenterProvider;
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;
  private Provider<MePresenter> mePresenterProvider;
  private MembersInjector<MeFragment> meFragmentMembersInjector;
  private Provider<OnlinePresenter> onlinePresenterProvider;
  private MembersInjector<OnlineFragment> onlineFragmentMembersInjector;
  private Provider<OfflinePresenter> offlinePresenterProvider;
  private MembersInjector<OfflineFragment> offlineFragmentMembersInjector;
  private Provider<LoadingPresenter> loadingPresenterProvider;
  private MembersInjector<LoadingFragment> loadingFragmentMembersInjector;
  private Provider<LoadedPresenter> loadedPresenterProvider;
  private MembersInjector<LoadedFragment> loadedFragmentMembersInjector;
  private Provider<ColPresenter> colPresenterProvider;
  private MembersInjector<ColFragment> colFragmentMembersInjector;
  private Provider<SolvePresenter> solvePresenterProvider;
  private MembersInjector<SolveFragment> solveFragmentMembersInjector;
  private Provider<AskListPresenter> askListPresenterProvider;
  private MembersInjector<AskListFragment> askListFragmentMembersInjector;
  private Provider<SjColPresenter> sjColPresenterProvider;
  private MembersInjector<SjColFragment> sjColFragmentMembersInjector;
  private Provider<ProListPresenter> proListPresenterProvider;
  private MembersInjector<ProListFragment> proListFragmentMembersInjector;
  private Provider<OperationPresenter> operationPresenterProvider;
  private MembersInjector<OperationFragment> operationFragmentMembersInjector;
  private Provider<ZjerrorPresenter> zjerrorPresenterProvider;
  private MembersInjector<ZjerrorFragment> zjerrorFragmentMembersInjector;
  private Provider<SjerrorPresenter> sjerrorPresenterProvider;
  private MembersInjector<SjerrorFragment> sjerrorFragmentMembersInjector;
  private Provider<ZjColPresenter> zjColPresenterProvider;
  private MembersInjector<ZjColFragment> zjColFragmentMembersInjector;

  /**
   * Private so that the Builder's null check on the AppComponent cannot be bypassed; all field
   * setup is left to initialize.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder on each call; the AppComponent must be set on it before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: getApiProvider is assigned first, and each presenter provider is assigned
   * before the injector that uses it. The create calls receive the field's current value, so a
   * field read before its assignment would pass null and that null would be kept.
   */
  private void initialize(final Builder builder) {
    this.getApiProvider = new Factory<Api>() {
      // Copied when this anonymous provider is created, so calling appComponent on the same
      // Builder again after build does not change which AppComponent this component reads from.
      private final AppComponent appComponent = builder.appComponent;

      // Nothing is cached: each get asks the AppComponent again, so whether presenters share one
      // Api depends on what getApi returns. A null result throws NullPointerException with the
      // message below instead of reaching a presenter.
      @Override
      public Api get() {
        return Preconditions.checkNotNull(
            appComponent.getApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each presenter factory gets a members injector that injects nothing, plus the shared Api
    // provider; the sixteen presenter providers that follow repeat this pattern.
    this.clazzPresenterProvider =
        ClazzPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    // The fragment injector receives the presenter provider rather than a built presenter; nothing
    // in this method calls get on any provider.
    this.clazzFragmentMembersInjector = ClazzFragment_MembersInjector.create(clazzPresenterProvider);

    this.exPresenterProvider =
        ExPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.exFragmentMembersInjector = ExFragment_MembersInjector.create(exPresenterProvider);

    this.homePresenterProvider =
        HomePresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(homePresenterProvider);

    this.mePresenterProvider =
        MePresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.meFragmentMembersInjector = MeFragment_MembersInjector.create(mePresenterProvider);

    this.onlinePresenterProvider =
        OnlinePresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.onlineFragmentMembersInjector = OnlineFragment_MembersInjector.create(onlinePresenterProvider);

    this.offlinePresenterProvider =
        OfflinePresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.offlineFragmentMembersInjector = OfflineFragment_MembersInjector.create(offlinePresenterProvider);

    this.loadingPresenterProvider =
        LoadingPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.loadingFragmentMembersInjector = LoadingFragment_MembersInjector.create(loadingPresenterProvider);

    this.loadedPresenterProvider =
        LoadedPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.loadedFragmentMembersInjector = LoadedFragment_MembersInjector.create(loadedPresenterProvider);

    this.colPresenterProvider =
        ColPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.colFragmentMembersInjector = ColFragment_MembersInjector.create(colPresenterProvider);

    this.solvePresenterProvider =
        SolvePresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.solveFragmentMembersInjector = SolveFragment_MembersInjector.create(solvePresenterProvider);

    this.askListPresenterProvider =
        AskListPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.askListFragmentMembersInjector = AskListFragment_MembersInjector.create(askListPresenterProvider);

    // The remaining screens (SjCol, ProList, Operation, Zjerror, Sjerror, ZjCol) use the same
    // two-step wiring. Adding a screen needs both fields, both assignments here in this order, and
    // an inject override that matches a new FragmentComponent method.
    this.sjColPresenterProvider = SjColPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.sjColFragmentMembersInjector = SjColFragment_MembersInjector.create(sjColPresenterProvider);

    this.proListPresenterProvider = ProListPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.proListFragmentMembersInjector = ProListFragment_MembersInjector.create(proListPresenterProvider);

    this.operationPresenterProvider = OperationPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.operationFragmentMembersInjector = OperationFragment_MembersInjector.create(operationPresenterProvider);

    this.zjerrorPresenterProvider = ZjerrorPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.zjerrorFragmentMembersInjector = ZjerrorFragment_MembersInjector.create(zjerrorPresenterProvider);

    this.sjerrorPresenterProvider = SjerrorPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.sjerrorFragmentMembersInjector = SjerrorFragment_MembersInjector.create(sjerrorPresenterProvider);

    this.zjColPresenterProvider = ZjColPresenter_Factory.create(MembersInjectors.noOp(), getApiProvider);

    this.zjColFragmentMembersInjector = ZjColFragment_MembersInjector.create(zjColPresenterProvider);
  }

  /**
   * The overload is chosen at compile time from the fragment's static type and forwards to that
   * type's injector. The injectors were all built in initialize, so these calls build no new
   * wiring.
   */
  @Override
  public void inject(ClazzFragment fragment) {
    clazzFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ExFragment fragment) {
    exFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MeFragment fragment) {
    meFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OnlineFragment fragment) {
    onlineFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OfflineFragment fragment) {
    offlineFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoadingFragment fragment) {
    loadingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoadedFragment fragment) {
    loadedFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ColFragment fragment) {
    colFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SolveFragment fragment) {
    solveFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * AskListFragment has its own presenter provider even though it sits under the home package; it
   * is not given the HomePresenter provider.
   */
  @Override
  public void inject(AskListFragment fragment) {
    askListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SjColFragment fragment) {
    sjColFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProListFragment fragment) {
    proListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OperationFragment fragment) {
    operationFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ZjerrorFragment fragment) {
    zjerrorFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SjerrorFragment fragment) {
    sjerrorFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The overrides need not follow the interface's declaration order; they only have to cover each
   * of its methods once.
   */
  @Override
  public void inject(ZjColFragment fragment) {
    zjColFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the single required dependency. build can be called more than once, and each call
   * yields a separate component whose Api provider reads from the same AppComponent.
   */
  public static final class Builder {
    /**
     * Stays null until appComponent is called, and build treats null as "not set".
     */
    private AppComponent appComponent;

    /**
     * Private so that Builders come only from DaggerFragmentComponent.builder().
     */
    private Builder() {}

    public FragmentComponent build() {
      // Throws IllegalStateException naming the AppComponent class by its canonical name when the
      // dependency was never set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The return type is the interface, so callers see only the inject methods.
      return new DaggerFragmentComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException, so build's own check fires only when this
      // method was never called. A second call overwrites the first, and the last value wins.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      // Returns the same Builder so calls can chain, e.g. builder().appComponent(app).build().
      return this;
    }
  }
}
