/*
 * Shows a sports news screen by fetching a list of SportsNew items from the news API, using a URL
 * taken from the fragment arguments. The first item fills a highlight area with its title, date
 * and image (loaded by Glide), and the remaining items go into a RecyclerView through NewsAdapter.
 * The fetch runs in a coroutine whose body switches to the main thread, so the suspending Retrofit
 * call and every view update happen there, and failures become a Toast or an error text. Tapping a
 * list item starts NewsDetailActivity with that item's title, content and image. A second,
 * callback-based path uses a Call prepared when the fragment is constructed; that call is
 * cancelled with the view, while the coroutine job is cancelled with the fragment.
 */
package com.elveno.soccerscore.providers.sports.news

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elveno.soccerscore.MainActivity
import com.elveno.soccerscore.R
import com.elveno.soccerscore.databinding.FragmentNewsBinding
import com.elveno.soccerscore.models.Api
import com.elveno.soccerscore.models.Api2
import com.elveno.soccerscore.models.SportsNew
import com.elveno.soccerscore.providers.sports.adapter.NewsAdapter
import com.elveno.soccerscore.util.Helper

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NewsFragment : Fragment() {

    lateinit var binding: FragmentNewsBinding
    lateinit var adapter: NewsAdapter

    /**
     * Receives exceptions that escape the coroutine launched in getNews and only prints their
     * stack trace; exceptions caught inside that coroutine never reach it.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    val baseUrl = "https://news-api.example/api/"

    /**
     * These fields are built once, when the fragment is constructed, and all point at baseUrl;
     * getNews builds its own Retrofit for Api2 and does not use them.
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val service: Api = retrofit.create(Api::class.java)
    /**
     * A Retrofit Call can be executed only once, so this single instance serves one enqueue in
     * getNews2.
     */
    var call: Call<ArrayList<SportsNew>> = service.news
    /**
     * Each getNews call replaces this reference, so onDestroy cancels only the most recently
     * launched request.
     */
    private var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        // Each new view asks for the news, so a view created again gets it too. When offline,
        // Helper.noConnection is shown and nothing is requested.
        if(Helper.isOnline(context))  getNews()
        else Helper.noConnection(activity)
        return binding.root
    }

    fun getNews() {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val api = retrofit.create(Api2::class.java)
        // The URL is the first string in the array stored under MainActivity.FRAGMENT_DATA; with
        // no arguments it is null and is passed on to api.getNews as null.
        val myArgs = arguments?.getStringArray(MainActivity.FRAGMENT_DATA)
        val url: String? = myArgs?.get(0)

        // Although the coroutine starts on Dispatchers.IO, its whole body runs inside
        // withContext(Dispatchers.Main), because it writes to binding views. The suspending
        // Retrofit call does not block that thread.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {

            //show data on UI
            withContext(Dispatchers.Main) {
                try {
                    // The suspending request runs inside the try, so a network failure shows the
                    // loadingText message too.
                    val response = api.getNews(url) // querying API
                    if (response.isSuccessful) {
                       // If the body is null, the !! throws here, and if the list is empty,
                       // list[0] throws below; both cases land in the Throwable catch and show the
                       // error text.
                       val list = response.body()!!

                        binding.textViewHighlight.text = list[0].title
                        binding.textViewDate.text = list[0].newsdate

                        // The highlight image is looked up in the activity's view tree, not
                        // through binding, so it is loaded only when the activity is attached and
                        // contains that view; the soccer drawable is shown until the image
                        // arrives.
                        val view = activity?.findViewById<ImageView>(R.id.imageViewHighlight)
                        if (activity != null && view != null) {
                            Glide.with(activity!!)
                                .load(list[0].img)
                                .centerCrop()
                                .placeholder(R.drawable.soccer)
                                .into(view)
                        }
                        adapter = NewsAdapter(requireActivity(), list)
                        binding.recyclerView.adapter = activity?.let {
                            NewsAdapter(it, list)
                        }
                        binding.recyclerView.adapter = adapter

                        binding.recyclerView.setHasFixedSize(true)
                        binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

                        binding.progressBar.visibility = View.GONE
                        // the first item is shown as the highlight, not in the list
                        list.removeAt(0)

                        // The list is shared with the adapter and has already lost its first item,
                        // so positions index the shortened list. For example, if 5 items arrive,
                        // item 0 becomes the highlight, 4 remain, and tapping position 0 opens the
                        // item that arrived second.
                        adapter.setOnItemClickListener(object : NewsAdapter.onItemClickListener {
                            override fun onItemClick(position: Int) {
                                val intent = Intent(activity, NewsDetailActivity::class.java)
                                intent.putExtra("title", list[position].title)
                                intent.putExtra("content", list[position].content)
                                intent.putExtra("img", list[position].img)
                                activity?.startActivity(intent)
                            }
                        })

                    }else {
                        // On a non-successful status only this Toast appears; the progress bar and
                        // the other views keep their current state.
                        Toast.makeText(activity, "Error: ${response.code()}", Toast.LENGTH_LONG)
                            .show()
                    }
                } catch (e: HttpException) {
                    // An HttpException is caught before the general Throwable branch, so it gets a
                    // Toast instead of the loadingText message.
                    Toast.makeText(activity, "Exception ${e.message}", Toast.LENGTH_LONG)
                        .show()
                } catch (e: Throwable) {
                    binding.loadingText.isVisible = true
                    binding.loadingText.text = "Ooops: Something else went wrong"
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    private fun getNews2() {
        // Retrofit on Android delivers these callbacks on the main thread, which lets onResponse
        // write to binding directly. The highlight-then-list handling mirrors getNews, including
        // the position shift after removeAt(0).
        call.enqueue(object : Callback<ArrayList<SportsNew>> {
            override fun onResponse(call: Call<ArrayList<SportsNew>>, response: Response<ArrayList<SportsNew>>) {
                if (response.isSuccessful) {
                    val list: ArrayList<SportsNew> = response.body()!!
                    binding.textViewHighlight.text = list[0].title
                    binding.textViewDate.text = list[0].newsdate

                    val view = activity?.findViewById<ImageView>(R.id.imageViewHighlight)
                    if (activity != null && view != null) {
                        Glide.with(activity!!)
                            .load(list[0].img)
                            .centerCrop()
                            .placeholder(R.drawable.soccer)
                            .into(view)
                    }
                    adapter = NewsAdapter(activity!!, list)
                    binding.recyclerView.adapter = activity?.let { NewsAdapter(it, list) }
                    binding.recyclerView.adapter = adapter

                    binding.recyclerView.setHasFixedSize(true)
                    binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

                    binding.progressBar.visibility = View.GONE
                    // the first item is shown as the highlight, not in the list
                    list.removeAt(0)

                    adapter.setOnItemClickListener(object : NewsAdapter.onItemClickListener {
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

            override fun onFailure(call: Call<ArrayList<SportsNew>>, t: Throwable) {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This stops the enqueued callback request, so onResponse does not write into a view that
        // has been destroyed.
        call.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A view created again is filled by the request still under way too, so the news request
        // stops only with the fragment.
        job?.cancel()
    }
}
