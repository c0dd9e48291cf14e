/*
 * Hosts a bottom sheet that lists GIF items in a two-column staggered grid, with a search field, a
 * progress bar and a refresh layout. onCreateView looks up every required view and stores it in
 * the binding. onViewCreated then configures the sheet, its sizes, the adapter and the listeners,
 * and starts an unfiltered load. performSearch picks between fetchGifs, which loads with no query,
 * and searchGifs, which loads by text. Each of these starts a background task and observes a
 * view-model LiveData through a stored observer. The shared state is gifItems with its adapter,
 * the paging keys and isSearchActive; showLoading and showSearchInput lock and unlock the UI
 * around each load.
 */
package cytanix

import app.util.AnalyticsTracker
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.codec.ChunkEncoder
import app.adapters.DelegatingAdapter
import app.callbacks2.KeyActionListener
import app.iconpack.IconPackState
import app.iconpack.IconPackViewModel
import app.iconpack2.IconListLoader
import app.ui2.IconTask
import app.ui2.MultiTypeAdapter
import app.wrapper.TypedHolder
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.consent_sdk.d_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import crashreport.CachedReportsSender
import ads.bridge.ConfigHolder
import focus.FocusChangeHandler
import handlers.PackResultHandler
import io.beldato.xiconchanger.R
import java.util.Objects
import loading.ResultCallback
import paging.ScrollLoadListener
import paging.ScrollLoadState
import tasks.BackgroundTasks
import app.util.DensityUtils
import v.e_2
import views.ViewLookup

class GifSearchFragment : Fragment() {
    /**
     * Set in onAttach and cleared in onDetach; hideKeyboard returns early while it is null, and
     * the code casts it to Activity.
     */
    @JvmField var hostContext: Context? = null
    lateinit var viewModel: IconPackViewModel
    /**
     * Holds the nine views found in onCreateView; every later method reads them back by casting
     * its a–i fields.
     */
    lateinit var binding: d_2
    /**
     * Backing list shared with gifAdapter; performSearch clears it and notifies the adapter before
     * a new load.
     */
    @JvmField val gifItems = ArrayList<Any>()
    lateinit var gifAdapter: MultiTypeAdapter
    @JvmField var scrollState: ScrollLoadState? = null
    /**
     * Taken from the "SHEET_HEIGHT" argument and stays 0 when there are no arguments; the peek
     * height and the load container margin are derived from it.
     */
    @JvmField var sheetHeight = 0
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * performSearch resets this flag and both keys before every new load.
     */
    @JvmField var hasPendingSearch = false
    @JvmField var continuationKey: String? = null
    @JvmField var pageKey: String? = null
    @JvmField val gifCache = e_2(0)
    @JvmField val seenIds = HashSet<Any?>()
    /**
     * performSearch sets this to true for a non-empty query, and fetchGifs sets it back to false.
     * An empty query while it is false only hides the keyboard.
     */
    @JvmField var isSearchActive = false
    /**
     * Both observers are created in onViewCreated; fetchGifs and searchGifs dereference them with
     * !!, so those methods must not run before that.
     */
    @JvmField var searchObserver: GifListObserver? = null
    @JvmField var listObserver: GifListObserver? = null
    /**
     * Set only after searchGifs has been started with the same text.
     */
    @JvmField var lastQuery: String? = null
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField var interactionListener: TypedHolder? = null
    /**
     * These two animators are only cancelled here, through cancelAnimations.
     */
    @JvmField var showAnimator: ValueAnimator? = null
    @JvmField var hideAnimator: ValueAnimator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
    }

    /** Инициализация фрагмента и получение ViewModel */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when the key is absent.
        arguments?.let { sheetHeight = it.getInt("SHEET_HEIGHT") }
        // The provider is scoped to this fragment, so the view model lives as long as the fragment
        // does.
        viewModel = ViewModelProvider(this).get(IconPackViewModel::class.java)
    }

    /** Создание UI */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_explore_gif, container, false)
        // Tracks the ID currently being looked up, so that the exception below names the first
        // view that was not found.
        var missingId = R.id.btn_gif_search_done
        val doneButton = ViewLookup.findChildById(R.id.btn_gif_search_done, view) as AppCompatTextView?
        if (doneButton != null) {
            missingId = R.id.et_gif_search
            val searchInput = ViewLookup.findChildById(R.id.et_gif_search, view) as AppCompatEditText?
            if (searchInput != null) {
                missingId = R.id.fl_load_gif
                val loadContainer = ViewLookup.findChildById(R.id.fl_load_gif, view) as FrameLayout?
                if (loadContainer != null) {
                    missingId = R.id.iv_explore_gif_refresh
                    val refreshButton = ViewLookup.findChildById(R.id.iv_explore_gif_refresh, view) as AppCompatImageView?
                    if (refreshButton != null) {
                        missingId = R.id.ll_bottom_sheet
                        val bottomSheet = ViewLookup.findChildById(R.id.ll_bottom_sheet, view) as LinearLayout?
                        if (bottomSheet != null) {
                            missingId = R.id.ll_refresh_gif
                            val refreshLayout = ViewLookup.findChildById(R.id.ll_refresh_gif, view) as LinearLayout?
                            if (refreshLayout != null) {
                                missingId = R.id.pb_gif_explore_list
                                val progressBar = ViewLookup.findChildById(R.id.pb_gif_explore_list, view) as ProgressBar?
                                if (progressBar != null) {
                                    missingId = R.id.rl_search_gif
                                    // This view is required to exist but is not stored in the
                                    // binding.
                                    if ((ViewLookup.findChildById(R.id.rl_search_gif, view) as RelativeLayout?) != null) {
                                        missingId = R.id.rv_gif_list
                                        val gifList = ViewLookup.findChildById(R.id.rv_gif_list, view) as RecyclerView?
                                        if (gifList != null) {
                                            missingId = R.id.v_scroll_bar
                                            val scrollBar = ViewLookup.findChildById(R.id.v_scroll_bar, view)
                                            if (scrollBar != null) {
                                                // Throws ClassCastException if the layout root is
                                                // not a CoordinatorLayout.
                                                val root = view as CoordinatorLayout
                                                val views = d_2(0)
                                                views.a = doneButton
                                                views.b = searchInput
                                                views.c = loadContainer
                                                views.d = refreshButton
                                                views.e = bottomSheet
                                                views.f = refreshLayout
                                                views.g = progressBar
                                                views.h = gifList
                                                views.i = scrollBar
                                                binding = views
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /** Настройка BottomSheet, RecyclerView и обработчиков событий */
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sheet must be a direct child of a CoordinatorLayout and carry a BottomSheetBehavior;
        // otherwise setup stops with IllegalArgumentException.
        val sheetParams = (binding.e as LinearLayout).layoutParams
        if (sheetParams !is CoordinatorLayout.LayoutParams) {
            throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        }
        val bottomSheetBehaviorTemp = sheetParams.behavior
        if (bottomSheetBehaviorTemp !is BottomSheetBehavior<*>) {
            throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
        }
        bottomSheetBehavior = bottomSheetBehaviorTemp
        val pageStateListener = PageStateListener()
        bottomSheetBehaviorTemp.addBottomSheetCallback(pageStateListener)

        // For example, if dpToPx returned 30, 188 and 176 for 15, 94 and 88 dp, then sheetHeight
        // 1000 gives a peek of 970 and a top margin of (970-188-176)/2 = 303.
        val peekHeight = (sheetHeight - DensityUtils.dpToPx(hostContext, 15.0f)).toInt()
        val topMargin = ((peekHeight - DensityUtils.dpToPx(hostContext, 94.0f) - DensityUtils.dpToPx(hostContext, 88.0f)) / 2.0f).toInt()

        val flParams = (binding.c as FrameLayout).layoutParams as FrameLayout.LayoutParams
        // Reassigning layoutParams below is what applies the new margin.
        flParams.setMargins(0, topMargin, 0, 0)
        (binding.c as FrameLayout).layoutParams = flParams

        bottomSheetBehavior.setPeekHeight(peekHeight)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        // Dragging stays off until showSearchInput enables it after a load.
        bottomSheetBehavior.isDraggable = false

        gifAdapter = MultiTypeAdapter(this, gifItems)
        // Two vertical columns.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        (binding.h as RecyclerView).layoutManager = layoutManager
        (binding.h as RecyclerView).setItemAnimator(DefaultItemAnimator())
        (binding.h as RecyclerView).setAdapter(gifAdapter)

        // Starts with no load in flight; the same state object is shared with the scroll listener.
        val scrollStateTemp = ScrollLoadState().apply { loading = false }
        scrollState = scrollStateTemp

        val gifList = binding.h as RecyclerView
        val loadMoreCallback = GifListObserver(this, 0)
        gifList.addOnScrollListener(ScrollLoadListener(scrollStateTemp, loadMoreCallback))

        (binding.d as AppCompatImageView).setOnClickListener(RetryClickListener(this, 0))

        // listObserver must be assigned before fetchGifs runs, because fetchGifs observes with
        // listObserver!!.
        listObserver = GifListObserver(this, LIST_OBSERVER_TYPE)
        showLoading()
        fetchGifs(null)

        searchObserver = GifListObserver(this, SEARCH_OBSERVER_TYPE)

        (binding.b as AppCompatEditText).setOnFocusChangeListener(FocusChangeHandler(2, this))

        (binding.b as AppCompatEditText).setOnKeyListener(KeyActionListener(1, this))

        (binding.a as AppCompatTextView).setOnClickListener(RetryClickListener(this, 1))

        val stateListener = StateListener(this)
        bottomSheetBehavior.addBottomSheetCallback(stateListener)

        (binding.e as LinearLayout).visibility = View.VISIBLE

        // Collapsed again after the sheet is made visible.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    public override fun onDetach() {
        super.onDetach()
        hostContext = null
    }

    /** Отмена всех активных анимаций */
    fun cancelAnimations() {
        // Each animator is cancelled only if it exists and is running.
        if (showAnimator != null && showAnimator!!.isRunning()) showAnimator!!.cancel()
        if (hideAnimator != null && hideAnimator!!.isRunning()) hideAnimator!!.cancel()
    }

    /** Скрытие клавиатуры и сворачивание панели */
    fun hideKeyboard() {
        // Returns while detached; the host must be an Activity, or the cast throws.
        val currentContext = hostContext ?: return
        DensityUtils.hideKeyboard(currentContext as Activity)
        (binding.b as AppCompatEditText).clearFocus()
        // Hiding the keyboard also collapses the sheet back to its peek height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /** Запуск поиска по введённому тексту или перезагрузка общего списка */
    fun performSearch() {
        val text = (binding.b as AppCompatEditText).getText()
        // Throws if the field has no Editable.
        Objects.requireNonNull(text)
        // Trims every char at or below a space, so "  cats\n" becomes "cats".
        val query = text.toString().trim { it <= ' ' }
        // An empty query outside search mode only closes the keyboard and does not reload.
        if (!isSearchActive && TextUtils.isEmpty(query)) {
            hideKeyboard()
            return
        }
        showLoading()
        // Paging state and the visible list are reset, so the next load starts from the first
        // page.
        hasPendingSearch = false
        pageKey = null
        continuationKey = null
        gifItems.clear()
        gifAdapter.notifyDataSetChanged()
        // An empty query while a search is active returns to the unfiltered list; fetchGifs clears
        // isSearchActive.
        if (TextUtils.isEmpty(query)) {
            fetchGifs(null)
            return
        }
        isSearchActive = true
        searchGifs(query, null)
        lastQuery = query
    }

    /** Загрузка списка GIF */
    fun fetchGifs(pageKey: String?) {
        // Marks unfiltered mode, even for later pages.
        isSearchActive = false
        val model = viewModel
        // The LiveData is created lazily the first time it is needed.
        if (model.packsLiveData == null) model.packsLiveData = MutableLiveData()
        val iconPackState = IconPackState.instance
        val adapter = DelegatingAdapter(model)
        // The stored selectedPack is registered with the adapter only for a first-page load, and
        // only if selectedPackName equals AnalyticsTracker.currentKey().
        if (pageKey == null && iconPackState.selectedPack != null) {
            val previousQuery = iconPackState.selectedPackName
            if (previousQuery != null && previousQuery == AnalyticsTracker.currentKey()) adapter.register(iconPackState.selectedPack!!)
        }
        // Cleared in every case, so a stored pack is consumed by at most one load.
        iconPackState.selectedPackName = null
        iconPackState.selectedPack = null
        val callbacks = iconPackState.callbacks
        val callback = PackResultHandler(iconPackState, pageKey, adapter, false, 26)
        // Throws ClassCastException if the settings are not a ChunkEncoder.
        val settings = callbacks.settings as ChunkEncoder
        // The load runs as a background task; the observer added below receives the result through
        // packsLiveData.
        BackgroundTasks.create(ResultCallback(1, callback), IconListLoader(settings, pageKey)).execute()
        // Observes on the view lifecycle, so updates stop when the view is destroyed.
        model.packsLiveData!!.observe(viewLifecycleOwner, listObserver!!)
    }

    /** Поиск GIF по запросу */
    fun searchGifs(query: String?, pageKey: String?) {
        val model = viewModel
        // The status LiveData is likewise created only on first use.
        if (model.statusLiveData == null) model.statusLiveData = MutableLiveData()
        val iconPackState = IconPackState.instance
        val callback = ConfigHolder(3, model)
        val callbacks = iconPackState.callbacks
        val sinkCallback = CachedReportsSender(callback)
        val settings = callbacks.settings as ChunkEncoder
        // The query and page key go to the background task, and the result reaches the UI through
        // statusLiveData.
        BackgroundTasks.create(ResultCallback(0, sinkCallback), IconTask(4, settings, query, pageKey)).execute()
        model.statusLiveData!!.observe(viewLifecycleOwner, searchObserver!!)
    }

    /** Скрытие индикатора загрузки и разблокировка поля ввода */
    fun showSearchInput() {
        (binding.g as ProgressBar).setVisibility(View.GONE)
        (binding.f as LinearLayout).setVisibility(View.GONE)
        (binding.b as AppCompatEditText).setEnabled(true)
        (binding.b as AppCompatEditText).setFocusable(true)
        // Pairs with showLoading, which sets isDraggable back to false.
        bottomSheetBehavior.isDraggable = true
    }

    /** Отображение экрана загрузки */
    fun showLoading() {
        // Locks dragging and input and shows the progress bar for the duration of a load.
        bottomSheetBehavior.isDraggable = false
        (binding.b as AppCompatEditText).setEnabled(false)
        (binding.f as LinearLayout).setVisibility(View.GONE)
        (binding.g as ProgressBar).setVisibility(View.VISIBLE)
        // hideKeyboard also clears focus and collapses the sheet; it is skipped when hostContext
        // is null.
        hideKeyboard()
        DensityUtils.hideKeyboard(hostContext as Activity?)
    }

    companion object {
        /**
         * Passed to GifListObserver so that the list observer and the search observer can be told
         * apart.
         */
        private const val LIST_OBSERVER_TYPE = 1
        private const val SEARCH_OBSERVER_TYPE = 2
    }
}
