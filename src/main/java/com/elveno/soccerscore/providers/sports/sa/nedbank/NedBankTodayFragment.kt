/*
 * Fetches today's games from a web feed and shows them in a list. Whenever the view is created
 * while online, getSports builds a Retrofit client and reads the first string from this fragment's
 * FRAGMENT_DATA argument array as the request value. It then launches a coroutine that calls
 * getSportFeed and updates the binding. The result is a filled RecyclerView, a "NO Games Today"
 * message, a toast with the HTTP code, or a generic error text. The launched job is kept so that
 * onDestroy can cancel it.
 */
package com.elveno.soccerscore.providers.sports.sa.nedbank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elveno.soccerscore.MainActivity
import com.elveno.soccerscore.databinding.FragmentNedBankTodayBinding
import com.elveno.soccerscore.models.Api2
import com.elveno.soccerscore.providers.sports.adapter.TodayAdapter
import com.elveno.soccerscore.util.Helper

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NedBankTodayFragment : Fragment() {
    /**
     * Set in onCreateView before getSports runs, because the coroutine reads it to update the
     * progress bar, text and list.
     */
    lateinit var binding: FragmentNedBankTodayBinding
    lateinit var adapter: TodayAdapter
    /**
     * Each getSports call overwrites this, so onDestroy cancels only the most recent request. It
     * stays null when the view was only ever created offline.
     */
    private var job: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNedBankTodayBinding.inflate(inflater, container, false)
        // Each new view requests the games, so a view created again gets them too. When offline,
        // no request is made at all.
        if (Helper.isOnline(context))
            getSports()
        else
            Helper.noConnection(activity)
        return binding.root
    }


    private fun getSports() {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://sportsfeed.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val api = retrofit.create(Api2::class.java)
        // Only the first array entry is sent. If the arguments bundle or the key is absent, null
        // is passed to getSportFeed.
        val fragmentData = arguments?.getStringArray(MainActivity.FRAGMENT_DATA)
        val data = fragmentData?.get(0)

        // Coroutine
        val handler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }
        // getSportFeed runs inside the try below, so network failures show the error text; the
        // handler only prints what escapes it.
        job = CoroutineScope(Dispatchers.IO + handler).launch {
            // The IO dispatcher is only the launch context. Everything below runs in the Main
            // context, so the view updates happen on the UI thread.
            withContext(Dispatchers.Main) {
                try {
                    val response = api.getSportFeed(data)
                    if (response.isSuccessful) {
                        // If the body is null, the !! throws NullPointerException. The Throwable
                        // branch then shows the "Ooops" text.
                        val data = response.body()!!
                        if (data.isNotEmpty()) {
                            binding.progressBar.visibility = View.GONE
                            binding.loadingText.visibility = View.GONE
                            adapter = TodayAdapter(data)
                            binding.recyclerView.adapter =
                                if (activity == null) null else TodayAdapter(data)
                            binding.recyclerView.adapter = adapter
                            binding.recyclerView.setHasFixedSize(true)
                            binding.recyclerView.hasFixedSize()
                            val layout = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            binding.recyclerView.layoutManager = layout
                        } else {
                            // A successful response with zero games replaces the loading text
                            // instead of hiding it.
                            binding.loadingText.text = "NO Games Today"
                            binding.loadingText.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE
                        }
                    } else {
                        // On a non-2xx status, such as 404, the toast reads "Error: 404". The
                        // progress bar and loading text keep their current visibility.
                        Toast.makeText(
                            activity,
                            "Error: ${response.code()}",
                            Toast.LENGTH_LONG
                        ).show()
                    }

                } catch (e: HttpException) {
                    Toast.makeText(activity, "Exception ${e.message}", Toast.LENGTH_LONG)
                        .show()
                } catch (e: Throwable) {
                    // Any other failure lands here, including I/O errors from the request and the
                    // null-body case. This text is shown in place of the list.
                    binding.loadingText.visibility = View.VISIBLE
                    binding.loadingText.text = "Ooops: Something else went wrong"
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancellation takes effect at the coroutine's next suspension point. When no request was
        // started, job is null and nothing happens.
        job?.cancel()
    }
}
