/*
 * Builds the home screen from several JSON feeds: news, PSL results, and either a sport feed or a
 * promotional header, each fetched with Retrofit and bound to its own RecyclerView through
 * binding. onCreate starts the requests only when Helper reports a connection, choosing the sport
 * feed for purchasers and the promotion otherwise, while onCreateView supplies the views that
 * every response handler writes into on the main thread. Two fetches run as suspend calls inside
 * ad-hoc coroutine scopes and the rest as enqueued Retrofit Calls, two of which are fields created
 * together with the fragment. The sport and promo sliders advance on their own through tasks
 * scheduled on the shared Timer, and onDestroy cancels the field calls and that Timer.
 */
package com.elveno.soccerscore.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.bumptech.glide.Glide
import com.elveno.soccerscore.HolderActivity
import com.elveno.soccerscore.MainActivity
import com.elveno.soccerscore.R
import com.elveno.soccerscore.SettingsFragment
import com.elveno.soccerscore.databinding.FragmentHomePageBinding
import com.elveno.soccerscore.models.AdvertElement
import com.elveno.soccerscore.models.Api
import com.elveno.soccerscore.models.Api2
import com.elveno.soccerscore.models.PslResult
import com.elveno.soccerscore.models.SportsNew
import com.elveno.soccerscore.providers.ads.AdsAdapter
import com.elveno.soccerscore.providers.sports.adapter.HomeNewsAdapter
import com.elveno.soccerscore.providers.sports.adapter.HomeSportAdapter
import com.elveno.soccerscore.providers.sports.adapter.MiResultsAdapter
import com.elveno.soccerscore.providers.sports.news.NewsDetailActivity
import com.elveno.soccerscore.providers.sports.news.NewsFragment
import com.elveno.soccerscore.providers.sports.sa.dstv.SaFixturesFragment
import com.elveno.soccerscore.sport.adapter.HomeResultsAdapter
import com.elveno.soccerscore.util.Helper

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HomePageFragment : Fragment() {

    /**
     * Assigned only in onCreateView, yet the requests start in onCreate, so every response handler
     * depends on the view being inflated before its result is handled.
     */
    lateinit var binding: FragmentHomePageBinding
    /**
     * Added to the coroutine scope in getSports, so an exception that escapes that launch is
     * printed instead of reaching the thread's default handler.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
    }

    //SportsNew list
    val baseUrl = "https://scores.example/api/"
    /**
     * Built once, when the fragment instance is constructed; only the call field below is created
     * from it.
     */
    val retrofit: Retrofit = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(
            GsonConverterFactory.create()
        ).build()
    val service = retrofit.create(Api::class.java)
    /**
     * A Retrofit Call can be executed once, and enqueueing the same instance again throws, so
     * getNews2 can serve it only once per fragment; onDestroy cancels it.
     */
    var call: Call<ArrayList<SportsNew>> = service.getNews()

    //advert Element list
    val timer = Timer()
    val baseUrl2 = "https://promo.example/wp-json/"
    val retrofitPromo: Retrofit = Retrofit.Builder().baseUrl(baseUrl2).addConverterFactory(
            GsonConverterFactory.create()
        ).build()
    /**
     * Created from the Api interface but against the promo base URL; like call it is single-use,
     * is consumed by getPromo2 and is cancelled in onDestroy.
     */
    val call2: Call<ArrayList<AdvertElement>> = retrofitPromo.create(Api::class.java).getPromo()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.title = "PSL Soccer Score"
        // Declares that this fragment contributes to the options menu, so the host will ask it for
        // menu items.
        setHasOptionsMenu(true)

        // When offline no request is started and Helper.noConnection deals with telling the user.
        if (Helper.isOnline(activity)) {
            getNews()
            getSport()
            // Purchasers get the sport feed slider and never the promotion; everyone else gets the
            // promotional header and ad slider, so each onCreate schedules at most one of the two
            // Timer tasks.
            if (SettingsFragment.getIsPurchased(activity)){getSports()}else{getPromo2()}
        } else {
            Helper.noConnection(activity)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment

        binding = FragmentHomePageBinding.inflate(inflater, container, false)
        // The root is returned unattached, since attachToRoot is false, because the fragment
        // framework adds it to the container itself.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Loads the news list through the suspending getNews2 of Api2, builds a fresh Retrofit for it
     * and shows the list vertically, with a tap opening the detail screen.
     */
    private fun getNews() {

        // This local handler shadows the field of the same name and, like it, only prints the
        // stack trace.
        val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            throwable.printStackTrace()}

        val baseUrl = "https://scores.example/api/"
        val retrofit = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val service = retrofit.create(Api2::class.java)
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            // Views may only be touched on the main thread, so the response is handled after
            // switching back from IO. The suspending request runs inside the try, so a failed
            // connection reaches the catch blocks too.
            withContext(Dispatchers.Main) {
                try {
                    // Returns a Response rather than the bare body, so a non-2xx status arrives
                    // here as an unsuccessful response and is shown by the else branch.
                    val news = service.getNews2()
                    if (news.isSuccessful) {
                        binding.homeNewsLinContainer.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        // A successful response with no body makes this throw, and that lands in
                        // the Throwable catch, which also hides the progress bar.
                        val list: ArrayList<SportsNew> = news.body()!!
                        val mAdapter = HomeNewsAdapter(list)
                        binding.homeNewsShowAll.setOnClickListener {
                            // Opens NewsFragment in HolderActivity, handing it a two-element
                            // string array with the full news feed address and the label shown in
                            // the array.
                            HolderActivity.startActivity(activity, NewsFragment::class.java,"",arrayOf("https://scores.example/api/psl/news_data.json","News"))
                        }
                        binding.sportsHomeNewsRec.adapter = mAdapter
                        val layoutManager = LinearLayoutManager(activity)
                            .apply { orientation = LinearLayoutManager.VERTICAL }
                        binding.sportsHomeNewsRec.layoutManager = layoutManager
                        // The listener captures list, so position indexes the same list the
                        // adapter was built from; the title, content and img of that item travel
                        // as extras.
                        mAdapter.setOnItemClickListener(object : HomeNewsAdapter.onItemClickListener {
                            override fun onItemClick(position: Int) {
                                val intent = Intent(activity, NewsDetailActivity::class.java)
                                intent.putExtra("title", list[position].title)
                                intent.putExtra("content", list[position].content)
                                intent.putExtra("img", list[position].img)
                                activity?.startActivity(intent)
                            }
                        })
                    }else {
                        // Shows the HTTP status, for example a 404 reply gives "Error: 404".
                        Toast.makeText(activity,"Error: " + news.code(), Toast.LENGTH_LONG).show()
                    }

                } catch (e: HttpException) {
                    Toast.makeText(activity,"Exception " + e.message, Toast.LENGTH_LONG).show()
                } catch (e: Throwable) {
                    // Anything other than HttpException, including a failed connection or the null
                    // body above, ends here.
                    Toast.makeText(activity,"Ooops: Something else went wrong", Toast.LENGTH_LONG).show()
                    binding.progressBar.visibility = View.GONE
                }

            }

        }

    }

    /**
     * Callback form of the news load using the field call; Retrofit delivers onResponse and
     * onFailure on the main thread, so the views can be touched directly.
     */
    private fun getNews2() {

        call.enqueue(object : Callback<ArrayList<SportsNew>> {
            override fun onResponse(call: Call<ArrayList<SportsNew>>, response: Response<ArrayList<SportsNew>>) {
                if (response.isSuccessful) {
                    binding.homeNewsLinContainer.visibility = View.VISIBLE
                    binding.progressBar.isAnimating
                    binding.progressBar.visibility = View.GONE
                    val list: ArrayList<SportsNew> = response.body()!!
                    val mAdapter = HomeNewsAdapter(list)
                    binding.homeNewsShowAll.setOnClickListener {
                        // Unlike getNews, this opens NewsFragment with no data array.
                        HolderActivity.startActivity(activity, NewsFragment::class.java)
                    }
                    binding.sportsHomeNewsRec.adapter = mAdapter
                    val layoutManager = LinearLayoutManager(activity)
                        .apply { orientation = LinearLayoutManager.VERTICAL }
                    binding.sportsHomeNewsRec.layoutManager = layoutManager
                    mAdapter.setOnItemClickListener(object : HomeNewsAdapter.onItemClickListener {
                        override fun onItemClick(position: Int) {
                            val intent = Intent(activity, NewsDetailActivity::class.java)
                            intent.putExtra("title", list[position].title)
                            intent.putExtra("content", list[position].content)
                            intent.putExtra("img", list[position].img)
                            activity?.startActivity(intent)
                        }
                    })

                }

            }
            // On failure the loading text is shown with "No Connection" in place of the spinner.
            override fun onFailure(call: Call<ArrayList<SportsNew>>, t: Throwable) {
                Toast.makeText(activity, "No Connection", Toast.LENGTH_LONG).show()
                binding.loading.visibility = View.VISIBLE
                binding.loading.text = "No Connection"
                binding.progressBar.visibility = View.GONE
            }

        })
    }

    /**
     * Fetches PSL results with an enqueued Call and shows them as a horizontal row, with a link
     * that opens the full results screen.
     */
    private fun getSport() {
        val baseUrl = "https://scores.example/api/"
        val retrofit = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(
                GsonConverterFactory.create()
            ).build()
        val service = retrofit.create(Api::class.java)
        service.getPSLResults().enqueue(object : Callback<ArrayList<PslResult>> {
            override fun onResponse(call: Call<ArrayList<PslResult>>, response: Response<ArrayList<PslResult>>) {
                if (response.isSuccessful) {
                    binding.homeResLinContainer.visibility = View.VISIBLE
                    binding.homeResShowAll.setOnClickListener {
                        // Opens SaFixturesFragment with the results feed address and the "Results"
                        // label as its data array.
                        HolderActivity.startActivity(activity,SaFixturesFragment::class.java,"",arrayOf("https://scores.example/api/psl/Result_data.json","Results"))
                    }
                    val layoutManager =
                        LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
                    binding.sportsRec.layoutManager = layoutManager
                    // The body is passed on as it is, null included, to HomeResultsAdapter.
                    val mAdapter = HomeResultsAdapter(response.body())
                    binding.sportsRec.adapter = mAdapter
                }

            }

            // A failed request is ignored; the results container is only made visible in the
            // success branch.
            override fun onFailure(call: Call<ArrayList<PslResult>>, t: Throwable) {

            }

        })
    }

    /**
     * Loads the sport feed named by the fragment's first argument string and turns it into a
     * horizontal, snapping, auto-advancing slider.
     */
    private fun getSports() {

        val baseUrl = "https://scores.example/api/"
        val retrofit = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val service = retrofit.create(Api2::class.java)
        // Reads the string array passed under MainActivity.FRAGMENT_DATA; with no arguments, or no
        // array under that key, data2 is null and null is what getSportFeed receives.
        val data = arguments?.getStringArray(MainActivity.FRAGMENT_DATA)
        val data2 = data?.get(0)

        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            withContext(Dispatchers.Main) {
                try {
                    // Inside the try, a failed connection is shown as well.
                    val sport = service.getSportFeed(data2)
                    if (sport.isSuccessful) {
                        val list: ArrayList<PslResult>? = sport.body()
                        // An empty or missing body shows nothing and schedules no auto-scroll
                        // task.
                        if (list.isNullOrEmpty()) {
                        }else{
                            val mAdapter = HomeSportAdapter(requireActivity(), list)
                            binding.HomeSportsRecyclerView.visibility = View.VISIBLE
                            binding.HomeSportsRecyclerView.adapter = activity?.let { MiResultsAdapter(it, list) }
                            binding.HomeSportsRecyclerView.adapter = mAdapter
                            binding.HomeSportsRecyclerView.setHasFixedSize(true)
                            binding.HomeSportsRecyclerView.hasFixedSize()
                            binding.HomeSportsRecyclerView.layoutManager = LinearLayoutManager(view?.context)
                            val layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
                            // This horizontal manager is the one the slider ends up with, and the
                            // Timer task below reads its visible positions.
                            binding.HomeSportsRecyclerView.layoutManager = layoutManager
                            val snapHelper: SnapHelper = LinearSnapHelper()
                            // attachToRecyclerView throws if a different fling listener is already
                            // set, so the snap helper is attached only when none is.
                            if (binding.HomeSportsRecyclerView.onFlingListener == null) {
                                snapHelper.attachToRecyclerView(binding.HomeSportsRecyclerView)
                            }
                            // millis is the repeat period and delay the wait before the first run:
                            // the task runs at about 10 s, 25 s, 40 s and so on.
                            val millis: Long = 15000
                            val delay: Long = 10000
                            // Auto-scroll to the next item, wrapping back to the first; the scroll
                            // is posted to the main thread, where views may be touched.
                            timer.scheduleAtFixedRate(object : TimerTask() {
                                override fun run() {
                                    binding.HomeSportsRecyclerView.post {
                                        // With 5 items and item 2 the last fully visible one, 2 <
                                        // 4 so it scrolls to 3; at 4 it wraps back to 0; when no
                                        // item is fully visible the position is -1, which is below
                                        // 4, so it scrolls to 0.
                                        if (layoutManager.findLastCompletelyVisibleItemPosition() < mAdapter.itemCount - 1) {
                                            layoutManager.smoothScrollToPosition(binding.HomeSportsRecyclerView, RecyclerView.State(), layoutManager.findLastCompletelyVisibleItemPosition() + 1)
                                        } else if (layoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.itemCount - 1) {
                                            layoutManager.smoothScrollToPosition(binding.HomeSportsRecyclerView, RecyclerView.State(), 0)
                                        }
                                    }
                                }
                            }, delay, millis)

                            mAdapter.setOnItemClickListener(object : HomeSportAdapter.onItemClickListener {
                                override fun onItemClick(position: Int) {
                                    // The team names are joined with no spaces, so team1 "A" and
                                    // team2 "B" shows "AvsB", and a null name prints as "null".
                                    Toast.makeText(activity,list?.get(position)?.team1 +"vs" + list?.get(position)?.team2, Toast.LENGTH_SHORT).show()
                                }
                            })

                        }

                    }else {
                        // Same status message as in getNews, for example "Error: 500".
                        Toast.makeText(activity,"Error: " + sport.code(), Toast.LENGTH_LONG).show()
                    }

                } catch (e: HttpException) {
                    Toast.makeText(activity,"Exception " + e.message, Toast.LENGTH_LONG).show()
                } catch (e: Throwable) {
                    Toast.makeText(activity,e.localizedMessage, Toast.LENGTH_LONG).show()
                }

            }

        }

    }

    /**
     * Fills the home header from the first promo advert, wires the header button to its link, and
     * shows every advert in a horizontal, auto-advancing ad slider.
     */
    private fun getPromo2() {
        call2.enqueue(object : Callback<ArrayList<AdvertElement>> {
            override fun onResponse(call: Call<ArrayList<AdvertElement>>, response: Response<ArrayList<AdvertElement>>) {

                if (response.isSuccessful) {
                    // Only the first advert feeds the header; getOrNull(0) yields null for an
                    // empty or null list instead of throwing.
                    val list: ArrayList<AdvertElement>? = response.body()

                    val view = activity?.findViewById<ImageView>(R.id.home_page_header_img)
                    // The header image is looked up through the activity, so it is loaded only
                    // while the fragment is attached and the view exists; Glide shows the soccer
                    // drawable while loading.
                    if(activity!=null && view!=null) {
                        Glide.with(activity!!).load(list?.getOrNull(0)?.largeimg?.guid).centerCrop().placeholder(R.drawable.soccer).into(view)
                    }
                    val adLink = list?.getOrNull(0)?.adlink
                    // With no advert the title is set to null, which a TextView shows as empty.
                    binding.headerTitle.text = list?.getOrNull(0)?.title?.rendered

                    val body = list?.getOrNull(0)?.excerpt?.rendered
                    // fromHtml strips the rendered excerpt's markup so the header shows plain
                    // text; with no adverts the body is empty.
                    binding.headerBody.text = Html.fromHtml(body ?: "").toString()

                    binding.button2.setOnClickListener {
                        // A null link leaves the button doing nothing; otherwise the link is
                        // opened with ACTION_VIEW.
                        if (adLink != null) {
                            // An empty ad link falls back to an advertising enquiry e-mail
                            if (adLink.isEmpty()) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                val data = Uri.parse("mailto:" + "ads@promo.example")
                                intent.data = data
                                intent.putExtra(Intent.EXTRA_SUBJECT, "Advertising on the App")
                                activity?.startActivity(intent)
                            } else {
                                val intent = Intent(Intent.ACTION_VIEW)
                                val data = Uri.parse(adLink)
                                intent.data = data
                                activity?.startActivity(intent)
                            }
                        }

                    }

                    binding.imageSliderRec.visibility = View.VISIBLE
                    val layoutManager =
                        LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
                    binding.imageSliderRec.layoutManager = layoutManager
                    // The adapter gets the whole list, and its itemCount bounds the wrap-around
                    // scroll below the same way as in getSports.
                    val mAdapter = AdsAdapter(list)
                    binding.imageSliderRec.adapter = mAdapter
                    val snapHelper: SnapHelper = LinearSnapHelper()
                    if (binding.imageSliderRec.onFlingListener == null) {
                        snapHelper.attachToRecyclerView(binding.imageSliderRec)
                    }
                    val millis: Long = 15000
                    val delay: Long = 10000
                    // Both sliders share the one Timer field, so their tasks run one after another
                    // on that Timer's single background thread, which posts each scroll to the
                    // main thread.
                    timer.scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            // Same step rule as the sport slider: move one past the last fully
                            // visible item, and from the last item go back to 0.
                            binding.imageSliderRec.post {
                                if (layoutManager.findLastCompletelyVisibleItemPosition() < mAdapter.itemCount - 1) {
                                    layoutManager.smoothScrollToPosition(binding.imageSliderRec, RecyclerView.State(), layoutManager.findLastCompletelyVisibleItemPosition() + 1)
                                } else if (layoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.itemCount - 1) {
                                    layoutManager.smoothScrollToPosition(binding.imageSliderRec, RecyclerView.State(), 0)
                                }
                            }
                        }
                    }, delay, millis)

                }
            }

            // A failed promo request is ignored, so the header keeps its layout content and the
            // slider is never made visible here.
            override fun onFailure(call: Call<ArrayList<AdvertElement>>, t: Throwable) {

            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the two field-held calls are cancelled; the requests created inside getNews,
        // getSport and getSports are not referenced by the fragment. The slider timer stops too.
        call.cancel()
        call2.cancel()
        timer.cancel()
    }

    /**
     * Always reports false.
     */
    fun dynamicToolbarElevation(): Boolean {
        return false
    }

}
