/*
 * Shows a list of league results fetched from a JSON feed and opens a detail screen for a tapped
 * row. When a view is created, onCreateView checks connectivity and calls getSports, which builds
 * a Retrofit client, runs the suspending getSportFeed request and fills the RecyclerView with a
 * MiResultsAdapter. getNews fills the list the same way through the callback-based call that is
 * built with the fragment, and onDestroy cancels that call. Both paths share binding and adapter,
 * so binding must be inflated before either of them fills the list.
 */
package com.elveno.soccerscore.providers.sports.sa.dstv

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elveno.soccerscore.databinding.FragmentSaResultsBinding
import com.elveno.soccerscore.models.Api
import com.elveno.soccerscore.models.Api2
import com.elveno.soccerscore.models.PslResult
import com.elveno.soccerscore.providers.sports.adapter.MiResultsAdapter
import com.elveno.soccerscore.providers.sports.sa.PslDetailMainActivity
import com.elveno.soccerscore.util.Helper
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

class SaResultsFragment : Fragment() {
    val baseUrl = "https://scores.example/api/"
    lateinit var adapter: MiResultsAdapter
    /**
     * These field initializers run when the fragment is constructed, before onCreate, so call is
     * created once per instance. Retrofit lets a Call be executed or enqueued only once.
     */
    val retrofit: Retrofit = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
    val service: Api = retrofit.create(Api::class.java)
    val call: Call<ArrayList<PslResult>> = service.getPSLResults()
    /**
     * Only exceptions that escape the try inside getSports reach this handler, and it just prints
     * the stack trace.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception -> exception.printStackTrace() }
    /**
     * Assigned in onCreateView. The response handlers in getSports and getNews write to its views.
     */
    lateinit var binding: FragmentSaResultsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentSaResultsBinding.inflate(inflater,container,false)
        // Each new view fetches the results, so a view created again gets them too. The fetch
        // starts only when online. Otherwise Helper.noConnection is shown and the list is left
        // empty.
        if (Helper.isOnline(context))
        {
            getSports()
        }else{
            Helper.noConnection(activity)
        }
       return binding.root


    }

    /**
     * Each call builds a separate Retrofit client for the Api2 interface.
     */
    private fun getSports() {
        val retrofitNews = Retrofit.Builder()
            .baseUrl("https://scores.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val api: Api2 = retrofitNews.create(Api2::class.java)

        // View updates switch to Main. The suspending request runs inside the try block there, so
        // a failed connection shows the error text too.
        CoroutineScope(Dispatchers.IO +  exceptionHandler).launch {
            withContext(Dispatchers.Main) {
                try {
                    // The full feed URL is passed as the request argument.
                    val response = api.getSportFeed("https://scores.example/api/psl/Result_data.json")
                    if (response.isSuccessful) {
                        // A successful response with a null body throws here. The Throwable branch
                        // below then shows the "Ooops" text.
                        val results =  response.body()!!
                        binding.progressBar.visibility = View.GONE
                        binding.loadingText.visibility = View.GONE

                        adapter = MiResultsAdapter(requireActivity(), results)
                        binding.recyclerView.adapter = activity?.let { MiResultsAdapter(it, results) }
                        // The adapter field is assigned last, so the list shows the instance that
                        // receives the click listener below.
                        binding.recyclerView.adapter = adapter
                        binding.recyclerView.setHasFixedSize(true)
                        binding.recyclerView.hasFixedSize()
                        binding.recyclerView.layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)


                        // The position indexes the same results list the adapter was built from.
                        // That row's matchurl goes to the detail activity as the "gameUrl" extra.
                        adapter.setOnItemClickListener(object : MiResultsAdapter.onItemClickListener {
                            override fun onItemClick(position: Int) {
                                val intent = Intent(activity,
                                    PslDetailMainActivity::class.java)
                                intent.putExtra("gameUrl", results[position].matchurl)
                                activity?.startActivity(intent)
                            }
                        })



                    } else {

                        // For a non-2xx status such as 404 this shows "Error: 404", and the
                        // progress bar and loading text stay visible.
                        Toast.makeText(activity, "Error: ${response.code()}", Toast.LENGTH_LONG).show()
                    }
                } catch (e: HttpException) {
                    Toast.makeText(activity, "Exception ${e.message}", Toast.LENGTH_LONG).show()

                } catch (t: Throwable) {
                    // Catches every other failure, such as a network error or a null body, and
                    // swaps the spinner for an error message.
                    binding.loadingText.visibility = View.VISIBLE
                    binding.loadingText.text = "Ooops: Something else went wrong"
                    binding.progressBar.visibility = View.GONE
                }
            }

        }


    }
    /**
     * Enqueues the shared call. On Android, Retrofit delivers the callback on the main thread, so
     * views can be changed directly.
     */
    fun getNews(){




        call.enqueue(object : Callback<ArrayList<PslResult>> {
            override fun onResponse(
                call: Call<ArrayList<PslResult>>,
                response: Response<ArrayList<PslResult>>
            ) {
                // An unsuccessful response is ignored, and the loading views stay as they are.
                if (response.isSuccessful) {

                    val results = response.body()!!
                    binding.progressBar.visibility = View.GONE
                    binding.loadingText.visibility = View.GONE

                    // activity!! throws if the fragment is no longer attached when the response
                    // arrives.
                    adapter = MiResultsAdapter(activity!!, results)
                    binding.recyclerView.adapter = activity?.let { MiResultsAdapter(it, results) }
                    binding.recyclerView.adapter = adapter
                    binding.recyclerView.setHasFixedSize(true)
                    binding.recyclerView.hasFixedSize()
                    binding.recyclerView.layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)


                    adapter.setOnItemClickListener(object : MiResultsAdapter.onItemClickListener {
                        override fun onItemClick(position: Int) {
                            val intent = Intent(activity,
                                PslDetailMainActivity::class.java)
                            intent.putExtra("gameUrl", results[position].matchurl)
                            activity?.startActivity(intent)
                        }
                    })


                }
            }

            // Failures, including cancellation from onDestroy, leave the loading views unchanged.
            override fun onFailure(call: Call<ArrayList<PslResult>>, t: Throwable) {

            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling a pending request makes Retrofit report it through onFailure, which does
        // nothing.
        call.cancel()
    }
}
