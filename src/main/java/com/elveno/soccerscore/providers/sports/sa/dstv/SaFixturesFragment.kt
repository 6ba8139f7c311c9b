/*
 * Fetches a list of games from a feed whose URL comes from the fragment's arguments and shows it
 * in a RecyclerView each time the view is created. Retrofit builds the service, and a coroutine
 * runs the request on the main dispatcher. That coroutine either fills the list through
 * MiResultsAdapter, shows a "no game" message, or reports the failure. When the argument type is
 * "Results", tapping a row opens PslDetailMainActivity with that row's match URL. onCreateView
 * must run before the request, because the request writes into the binding that onCreateView
 * inflates.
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
import com.elveno.soccerscore.MainActivity
import com.elveno.soccerscore.databinding.FragmentSaFixturesBinding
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
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SaFixturesFragment : Fragment() {
    lateinit var adapter: MiResultsAdapter
    lateinit var binding:FragmentSaFixturesBinding
    /**
     * Both Retrofit builders resolve their relative endpoint paths against this value, and
     * Retrofit rejects a base URL that does not end in a slash.
     */
    val baseUrl = "https://soccer-feed.example/api/"

    val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val service = retrofit.create(Api::class.java)
    /**
     * The call object is created when the fragment is constructed, and onDestroy cancels it.
     */
    val call: Call<ArrayList<PslResult>> = service.getPSLFix()
    /**
     * Without this handler, a throwable that escapes the launched coroutine would go to the
     * default uncaught handler; here it is only printed.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
         // attachToRoot is false because the fragment system adds the returned root to the
         // container itself.
         binding = FragmentSaFixturesBinding.inflate(inflater, container, false)
        // Each new view requests the list, so a view created again gets it too.
        if (Helper.isOnline(context) ) {
            getSports()
        }else{ Helper.noConnection(activity)}
        return binding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        call.cancel()
    }
    private fun getSports(){
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // The argument under FRAGMENT_DATA must be a string array with at least two entries: index
        // 0 is the feed URL and index 1 is the type, such as "Results". Without arguments, both
        // values are null.
        val url = arguments?.getStringArray(MainActivity.FRAGMENT_DATA)?.get(0)
        val type = arguments?.getStringArray(MainActivity.FRAGMENT_DATA)?.get(1)
        arguments?.getString(MainActivity.FRAGMENT_DATA)

        val service = retrofit.create(Api2::class.java)
        // getSportFeed runs inside the try below, so its errors are shown there; exceptionHandler
        // only prints what escapes it.
        val coroutineScope = CoroutineScope(Dispatchers.IO + exceptionHandler)

        coroutineScope.launch {
            // Views may only be touched on the main thread, so every binding update happens inside
            // this block; the suspending request does not block that thread.
            withContext(Dispatchers.Main) {
                try{
                    // This is a Retrofit suspend call, so it waits for the response without
                    // blocking the main dispatcher it runs on.
                    val response = service.getSportFeed(url)
                    if (response.isSuccessful){
                        val list = response.body()
                        // A missing body and an empty list give the same result: the message is
                        // shown and the spinner is hidden.
                        if (list == null || list.isEmpty()) {
                            binding.loadingText.text = "NO Game Currently Available"
                            binding.loadingText.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE
                        }else{
                            adapter = MiResultsAdapter(requireActivity(), list)
                            binding.recyclerView.adapter = activity?.let { MiResultsAdapter(it, list) }
                            binding.recyclerView.adapter = adapter
                            binding.progressBar.visibility = View.GONE
                            binding.loadingText.visibility = View.GONE
                            binding.recyclerView.setHasFixedSize(true)
                            binding.recyclerView.hasFixedSize()
                            // The layout manager takes the context of the fragment's current view.
                            // The list cannot lay out rows until a layout manager is set.
                            binding.recyclerView.layoutManager = LinearLayoutManager(this@SaFixturesFragment.view?.context)

                            adapter.setOnItemClickListener(object : MiResultsAdapter.onItemClickListener {
                                override fun onItemClick(position: Int) {
                                    // Only finished games open the match detail screen
                                    if (type == "Results"){
                                        // The list captured here is the one the adapter displays,
                                        // so position indexes the tapped row.
                                        Intent(activity, PslDetailMainActivity::class.java).also { intent ->
                                            intent.putExtra("gameUrl", list[position].matchurl)
                                            activity?.startActivity(intent)
                                        }
                                    }
                                }
                            })


                        }

                    }else{
                        // A non-2xx status only shows a toast, for example "Error: 404" for a 404.
                        // The spinner and loading text are left as they were.
                        Toast.makeText(activity, "Error: ${response.code()}", Toast.LENGTH_LONG).show()
                    }

                }catch (e: HttpException){
                    // An HttpException only shows a toast with its message. The spinner stays
                    // visible in this branch, unlike the generic branch below.
                    Toast.makeText(activity, "Exception ${e.message}", Toast.LENGTH_LONG).show()
                }catch (e: Throwable) {
                    // Any other failure, a failed connection too, replaces the loading text and
                    // hides the spinner.
                    binding.loadingText.text = "Ooops: Something else went wrong"
                    binding.progressBar.visibility = View.GONE
                }

            }
            }


    }


}
