/*
 * Runs the app's main screen. On creation it sets the pull-to-refresh texts, schedules background
 * work through WorkManager, starts the news bar service and, one second later, may ask for the
 * notification permission. initViews adds the main fragment and shows a splash, then hands over to
 * showRegionOrMain, which shows either the region chooser or the main content. showRegionOrMain is
 * reached from the splash timer or coroutine, and again when the view model reports that the
 * region chooser closed. Deep links come from deferred app links, dynamic links or a
 * "deeplink_uri" extra, and onNewIntent re-injects routed arguments to pick a tab or news
 * category.
 */
package com.quadevik.mitevel.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.workDataOf
import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.applinks.AppLinkData
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.fenmero.ads.admob.AppOpenAdManager
import com.fenmero.ads.admob.NativeAdManager
import com.fenmero.framework.frame.utils.CallbackAdapter
import com.fenmero.framework.frame.utils.extensions.gone
import com.fenmero.framework.frame.utils.extensions.visible
import com.fenmero.framework.frame.utils.isNetworkConnected
import com.fenmero.global.statistics.MixpanelReporter
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.base.DeepLinkDispatcher
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.local.location.CountryLanguagesViewModel
import com.quadevik.mitevel.base.local.location.LocationEvent
import com.quadevik.mitevel.base.notification.ConnectionLiveData
import com.quadevik.mitevel.base.notification.NewsBarService
import com.quadevik.mitevel.base.worker.InitWorker
import com.quadevik.mitevel.base.worker.NetworkSyncWorker
import com.quadevik.mitevel.base.worker.NewsSyncWorker
import com.quadevik.mitevel.login.LoginViewModel
import com.quadevik.mitevel.main.tab.tabList as getTabItems
import com.quadevik.mitevel.main.tab.tabConfig
import com.quadevik.mitevel.task.export.TaskService
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import config.AppRemoteConfig
import adconfig.RemoteConfigImpl
import databinding.ActivityMainBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import permissions.PermissionHelper
import mitevel.store.AppPrefs
import countrylang.CountryLangProvider
import toast.ToastUtils
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

/**
 * Registered with ARouter under this path, so the activity can be opened by path with the
 * autowired extras below.
 */
@Route(path = "/main/activity")
class MainActivity : BaseActivity() {
    /**
     * -1 means no tab was requested; onNewIntent dispatches a tab selection only for values of 0
     * or more, and may first overwrite this from tabName.
     */
    @JvmField
    @Autowired(name = "tab_index")
    var tabIndex: Int = -1

    /**
     * Used only when tabIndex equals DEFAULT_INDEX; in that case category selection wins over tab
     * selection.
     */
    @JvmField
    @Autowired(name = "news_category")
    var newsCategory: String? = null

    /**
     * Matched by containment: the first tab whose name occurs anywhere inside this string sets
     * tabIndex.
     */
    @JvmField
    @Autowired(name = "tab_name")
    var tabName: String? = null

    /**
     * Filled by ARouter injection; as a lateinit property, reading it in showRegionOrMain before
     * injection throws UninitializedPropertyAccessException.
     */
    @Autowired(name = "/task/service")
    lateinit var taskService: TaskService

    private val tag: String = "mainActivity"

    private val loginViewModel: LoginViewModel by viewModel()

    val mainViewModel: MainViewModel by viewModel()

    private val countryLanguagesViewModel: CountryLanguagesViewModel by viewModel()

    /**
     * Every result is forwarded to the login view model, so login flows started from this screen
     * get their results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loginViewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The creators and footer strings are static, so they affect refresh layouts created after
        // this point anywhere in the process, and they are reset with localized strings on each
        // creation.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context)
        }
        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.footer_pulling)
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.footer_release)
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.footer_loading)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.footer_refreshing)
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_finish)
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.footer_failed)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_nothing)

        // Each scheduling block is wrapped separately, so a failure while reading remote config or
        // enqueuing is logged and does not stop the other blocks or the activity.
        runCatching {
            if (RemoteConfigImpl.enableInitWorker) {
                val request = OneTimeWorkRequestBuilder<InitWorker>()
                    .setInputData(workDataOf())
                    .build()
                // KEEP drops the new request while work with this unique name is pending or
                // running, so recreating the activity does not queue duplicates.
                InitWorker.workManager.enqueueUniqueWork("newsbar_worker.init", ExistingWorkPolicy.KEEP, request)
            }
        }.getOrElse {
            Log.e("InitWorker", "start init  work:newsbar_worker.init error, e:", it)
        }

        runCatching {
            val data = workDataOf()
            // The interval is taken as milliseconds; WorkManager raises periodic intervals below
            // its 15-minute minimum to that minimum.
            val interval = RemoteConfigImpl.workerConfig.newsSyncInterval
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = PeriodicWorkRequestBuilder<NewsSyncWorker>(interval.toLong(), TimeUnit.MILLISECONDS)
                .setInputData(data)
                .setConstraints(constraints)
                .build()
            // KEEP leaves an existing schedule untouched, so a changed remote interval does not
            // replace work that is already enqueued.
            NewsSyncWorker.workManager.enqueueUniquePeriodicWork(
                "newsbar_worker.notify_sync",
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        }.getOrElse {
            Log.e("NewsBarSyncWorker", "start news syncer work:newsbar_worker.notify_sync error, e:", it)
        }

        runCatching {
            val data = workDataOf()
            val interval = RemoteConfigImpl.workerConfig.networkSyncInterval
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = PeriodicWorkRequestBuilder<NetworkSyncWorker>(interval.toLong(), TimeUnit.MILLISECONDS)
                .setInputData(data)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 300L, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()
            // UPDATE applies the current interval, backoff and constraints to already scheduled
            // work instead of keeping the old specification.
            NetworkSyncWorker.workManager.enqueueUniquePeriodicWork(
                "network_worker.network_sync",
                ExistingPeriodicWorkPolicy.UPDATE,
                request
            )
        }.onFailure {
            Log.e("NetworkSyncWorker", "start network worker:network_worker.network_sync error, e:", it)
        }

        NewsBarService.start()

        ConnectionLiveData(this).observe(this, Observer {
        })

        (binding as ActivityMainBinding).root.postDelayed({
            // Runs one second later on the main thread, through the root view's message queue.
            requestNotificationPermission()
        }, 1_000)
    }

    /**
     * Starting at 0 makes the first back press always count as outside the two-second window.
     */
    var lastBackPressTime = 0L

    /** True while the region chooser, not the main content, is shown. */
    private var isRegionShown = false

    /**
     * Timers are cancelled first so a pending tick or delayed coroutine cannot call
     * showRegionOrMain on a destroyed activity.
     */
    override fun onDestroy() {
        splashTimer?.cancel()
        splashJob?.cancel()
        runCatching {
            super.onDestroy()
            NativeAdManager.destroyAds()
        }.getOrElse {
            it.toString()
        }
    }

    // While the main content is shown, back has to be pressed twice within two seconds to leave.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = if (!isRegionShown) {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Example: a press at 10000 ms with the stored value at 0 shows the tip and stores
                // 10000. A press at 11500 gives 1500 and closes the task, while a press at 12500
                // gives 2500 and shows the tip again.
                if (System.currentTimeMillis() - lastBackPressTime > 2 * 1_000) {
                    lastBackPressTime = System.currentTimeMillis()
                    ToastUtils.show(R.string.common_exit_tips)
                } else {
                    finishAndRemoveTask()
                }
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    } else {
        super.onKeyDown(keyCode, event)
    }

    /**
     * Only one of these is set per initViews call, depending on whether this is the first open.
     */
    private var splashTimer: CountDownTimer? = null
    private var splashJob: Job? = null
    override fun createBinding(): ViewBinding = ActivityMainBinding.inflate(layoutInflater)
    override fun initViews() {
        // Adding is skipped after state is saved, since commit would throw IllegalStateException.
        // It is also skipped when a fragment with this tag already exists, as after recreation.
        if (!supportFragmentManager.isStateSaved && supportFragmentManager.findFragmentByTag(MainFragment::class.simpleName) == null) {
            supportFragmentManager.beginTransaction()
                .add((binding as ActivityMainBinding).fragmentMainView.id, MainFragment::class.java, null, MainFragment::class.simpleName)
                .commit()
        }
        (binding as ActivityMainBinding).splashView.visible()
        handleDeepLink()
        // The flag is set at once, so only the launch that finds it false uses the three-second
        // timer.
        if (!AppPrefs().firstOpen) {
            AppPrefs().firstOpen = true
            // Keep the splash for up to three seconds, leaving early when offline or once the tabs are ready.
            splashTimer = object : CountDownTimer(3_000, 500) {
                override fun onFinish() {
                    showRegionOrMain()
                }
                override fun onTick(millisUntilFinished: Long) {
                    if (!isNetworkConnected()) {
                        splashTimer?.cancel()
                        showRegionOrMain()
                        return
                    }
                    if (tabConfig.isReady()) {
                        splashTimer?.cancel()
                        showRegionOrMain()
                    }
                }
            }.start()
        } else {
            // Later launches wait a fixed second. The switch to Main is needed because
            // showRegionOrMain changes views. The job is kept so onDestroy can cancel it.
            splashJob = CoroutineScope(Dispatchers.IO).launch {
                delay(1_000)
                withContext(Dispatchers.Main) {
                    showRegionOrMain()
                }
            }
        }
        // Marks the region as confirmed and sends the current country language as the
        // "key_region_changed" fragment result. It then re-runs showRegionOrMain, which shows the
        // main content only if a region is selected.
        mainViewModel.regionClosed.observe(this, Observer {
            CountryLangProvider().regionConfirmed = true
            supportFragmentManager.setFragmentResult("key_region_changed", bundleOf("item" to AppLocalConfigManager.currentCountryLang))
            showRegionOrMain()
        })
    }

    /**
     * The three sources are checked independently, and each call from initViews or onNewIntent
     * repeats the deferred and dynamic link lookups.
     */
    private fun handleDeepLink() {
        AppLinkData.fetchDeferredAppLinkData(this) { appLinkData ->
            appLinkData?.targetUri?.let { DeepLinkDispatcher.dispatch(this, it.toString()) }
        }
        // The listener is tied to this activity, so the Tasks API removes it when the activity
        // stops; pendingData is null when the intent carries no dynamic link.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener(this) { pendingData ->
            if (pendingData != null) {
                val uri = pendingData.link
                val scheme = uri?.scheme.orEmpty()
                val host = uri?.host.orEmpty()
                uri.toString()
                // Web links carry the real deep link url-encoded in the "link" query parameter.
                val realDeeplinkUri = (if (scheme.startsWith("http") && host == "www.links.example") {
                    uri?.getQueryParameter("link")?.let { Uri.parse(URLDecoder.decode(it, "UTF-8")) }
                } else {
                    uri
                })?.toString() ?: return@addOnSuccessListener
                DeepLinkDispatcher.dispatch(this@MainActivity, realDeeplinkUri)
            }
        }
        // The extra is turned into an ARouter route, and the remaining extras are passed along
        // without the "deeplink_uri" key.
        if (intent.extras != null && intent.extras!!.containsKey("deeplink_uri")) {
            val bundle: Bundle = intent.extras!!
            val uriString: String = intent.extras!!.getString("deeplink_uri") ?: ""
            runCatching {
                val newUri = ARouter.getInstance().build(Uri.parse(uriString))
                bundle.remove("deeplink_uri")
                newUri.with(bundle).navigation()
            }.getOrElse {
                it.printStackTrace()
                val bundle = bundleOf("uri" to uriString)
                try {
                    val json = JSONObject()
                    for (key in bundle.keySet()) {
                        json.put(key, bundle.getString(key))
                    }
                    MixpanelReporter.mixpanel?.track("deepl_link_url_error", json)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent, including those in handleDeepLink, see this new
        // intent; inject then refills the autowired fields from it.
        setIntent(intent)
        ARouter.getInstance().inject(this)
        // Deep link intents return early, so they never change the selected tab.
        if (intent?.extras?.containsKey("deeplink_uri") == true) {
            handleDeepLink()
            return
        }
        if (tabName != null) {
            for ((index, value) in getTabItems().withIndex()) {
                if (tabName!!.contains(value.name)) {
                    tabIndex = index
                    break
                }
            }
        }
        String.format("v2:category=%s, index=%d, name=%s", newsCategory, tabIndex, tabName)
        // Example: index 0 with a category selects that category, index 2 selects tab 2, and -1
        // with no matching tabName dispatches nothing.
        if (tabIndex == DEFAULT_INDEX && newsCategory != null) {
            mainViewModel.dispatch(MainAction.SelectNewsCategory(newsCategory!!))
        } else if (tabIndex >= 0) {
            mainViewModel.dispatch(MainAction.SelectTabIndex(tabIndex))
        }
    }

    override fun onResume() {
        super.onResume()
        // A new idle handler is added on every resume and runs once the main message queue is
        // idle.
        Looper.myQueue().addIdleHandler(MainIdleHandler())
    }

    override fun updateCountryLanguage() {
        System.currentTimeMillis()
        countryLanguagesViewModel.dispatch(LocationEvent.Reset.DEFAULT)
        System.currentTimeMillis()
    }

    /**
     * Can run more than once, from the splash and again after the region chooser closes. The tag
     * check keeps the region fragment from being added twice. isRegionShown tracks the visible
     * branch for back handling.
     */
    private fun showRegionOrMain() {
        (binding as ActivityMainBinding).splashView.gone()
        if (CountryLangProvider().hasSelectedRegion()) {
            (binding as ActivityMainBinding).fragmentRegionView.gone()
            (binding as ActivityMainBinding).fragmentMainView.visible()
            AppRemoteConfig.appOpenAdEnabled
            AppOpenAdManager.showAd()
            taskService.reset()
            isRegionShown = false
        } else {
            isRegionShown = true
            (binding as ActivityMainBinding).fragmentRegionView.visible()
            if (!supportFragmentManager.isStateSaved && supportFragmentManager.findFragmentByTag(RegionFragment::class.simpleName) == null) {
                supportFragmentManager.beginTransaction()
                    .add((binding as ActivityMainBinding).fragmentRegionView.id, RegionFragment::class.java, null, RegionFragment::class.simpleName)
                    .commit()
            }
        }
    }

    // Asks for the notification permission at most once every three days until it has been applied.
    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices are never
        // asked.
        if (Build.VERSION.SDK_INT >= 33) {
            val time = System.currentTimeMillis()
            // Both must hold: the permission has not been applied yet, and enough time has passed
            // since the stored timestamp.
            if (AppPrefs().applyPermissionPostNotification == 0 && time - AppPrefs().lastPermissionPostNotificationTimestamp > 259200000L) {
                PermissionHelper(this).apply {
                    request(Manifest.permission.POST_NOTIFICATIONS)
                    // The stored timestamp is the time taken before the request, and it is
                    // written only when the callback fires, with whether it was granted.
                    callback(CallbackAdapter(MainActivityOnCreateClosure1x1(time)))
                }
            }
        }
    }

    companion object {
        /**
         * Tab index 0 is the one for which onNewIntent uses newsCategory instead of a plain tab
         * selection.
         */
        const val DEFAULT_INDEX = 0
        const val TAG = "mainActivity"
    }
}
