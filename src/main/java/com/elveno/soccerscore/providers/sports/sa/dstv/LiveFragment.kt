/*
 * Shows a list of results for one season: when its view is created and the device is online, it
 * builds a Retrofit client, requests the feed for the season id passed in the fragment arguments,
 * and fills a vertical RecyclerView with the returned items. The request runs in a coroutine whose
 * body switches to the main thread, so the binding inflated in onCreateView must exist before
 * getSports runs. Tapping a row opens PslDetailMainActivity with that item's matchurl as the
 * "gameUrl" extra. An error status or HttpException is shown in a toast, and any other failure is
 * shown in the loading text.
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
import com.elveno.soccerscore.databinding.FragmentLiveBinding
import com.elveno.soccerscore.models.Api2
import com.elveno.soccerscore.providers.sports.adapter.MiResultsAdapter
import com.elveno.soccerscore.providers.sports.sa.PslDetailMainActivity
import com.elveno.soccerscore.util.Helper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LiveFragment : Fragment() {

    /**
     * Set in onCreateView before getSports is called; getSports reads it inside the coroutine, so
     * calling getSports before a view exists would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLiveBinding
    /**
     * Assigned only after a successful response, and the click listener is registered on this
     * instance.
     */
    lateinit var adapter: MiResultsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLiveBinding.inflate(inflater, container, false)
        // Each new view requests the feed, so a view created again gets it too. When offline, no
        // request is made.
        if (Helper.isOnline(context)) {
            getSports()
        } else {
            Helper.noConnection(activity)
        }

        return binding.root
    }

    fun getSports() {
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl("https://sports-feed.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val api: Api2 = retrofit.create(Api2::class.java)

        // The season id is the first element of the string array stored under
        // MainActivity.FRAGMENT_DATA, or null when the arguments or that array are absent.
        val seasonId = this.arguments?.getStringArray(MainActivity.FRAGMENT_DATA)?.get(0)

        CoroutineScope(Dispatchers.IO).launch {
            // Views are only touched on the main thread. The suspending call does not block it, and
            // runs inside the try so that a failed connection is caught too.
            withContext(Dispatchers.Main) {
                try {
                    val response = api.getSportFeed(seasonId)
                    if (response.isSuccessful) {
                        val data = response.body()!!
                        // Once data has arrived, the progress bar and loading text are hidden so
                        // the list shows in their place.
                        binding.progressBar.visibility = View.GONE
                        binding.loadingText.visibility = View.GONE

                        adapter = MiResultsAdapter(this@LiveFragment.requireActivity(), data)
                        binding.recyclerView.setAdapter(activity?.let { MiResultsAdapter(it, data) })

                        binding.recyclerView.adapter = adapter // This is how you assign the adapter in Kotlin

                        binding.recyclerView.setHasFixedSize(true)
                        binding.recyclerView.hasFixedSize()

                        // Vertical and not reversed, so item 0 of the response is the top row.
                        val lRecyclerViewLayoutManager = LinearLayoutManager(
                            activity, LinearLayoutManager.VERTICAL, false
                        )
                        binding.recyclerView.layoutManager = lRecyclerViewLayoutManager
                        adapter.setOnItemClickListener(object : MiResultsAdapter.onItemClickListener {
                            override fun onItemClick(position: Int) {
                                val intent = Intent(activity, PslDetailMainActivity::class.java)
                                // The row position indexes the same list the adapter was built
                                // from, so tapping the third row passes data[2].matchurl.
                                intent.putExtra("gameUrl", data[position].matchurl)
                                activity?.startActivity(intent)
                            }
                        })
                    } else {
                        // Reached for a non-2xx status, for example a 404 shows "Error: 404".
                        Toast.makeText(
                            activity, "Error: " + response.code(), Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (e: HttpException) {
                    Toast.makeText(activity, "Exception ${e.message}", Toast.LENGTH_LONG)
                        .show()
                } catch (e: Throwable) {
                    binding.loadingText.visibility = View.VISIBLE
                    binding.loadingText.text = "Ooops: Something else went wrong"
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }
}
