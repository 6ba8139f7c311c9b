/*
 * Shows a soccer log table fetched from a web feed. When the view is created and the device is
 * online, getSports reads a tournament value from the fragment arguments and requests the feed
 * through a Retrofit Api2 service. The response is handled on the main thread. It either fills the
 * RecyclerView through a LogAdapter or writes a message into the loading text, and failures end as
 * a Toast or text instead of propagating. onDestroy cancels the coroutine job along with the Call
 * built when the fragment is constructed.
 */
package com.elveno.soccerscore.providers.sports.sa.dstv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.elveno.soccerscore.MainActivity
import com.elveno.soccerscore.databinding.FragmentTableBinding
import com.elveno.soccerscore.models.Api
import com.elveno.soccerscore.models.Api2
import com.elveno.soccerscore.models.PslResult
import com.elveno.soccerscore.providers.sports.adapter.LogAdapter
import com.elveno.soccerscore.util.Helper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TableFragment : Fragment() {
    /**
     * Assigned in onCreateView before getSports runs. getSports and its coroutine read it, so
     * getSports must not be called before a view exists.
     */
    lateinit var binding: FragmentTableBinding

    val baseUrl = "https://scores.example/api/"
    val retrofit =
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
            .build()
    val service = retrofit.create(Api::class.java)
    /**
     * Built at construction from the Api service. In this class it is only touched by cancel in
     * onDestroy.
     */
    val call: Call<ArrayList<PslResult>> = service.getPSLLog()
    private var job: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTableBinding.inflate(inflater, container, false)
        // Each new view requests the table, so a view created again gets it too. When offline no
        // request is made; only Helper.noConnection is called.
        if (Helper.isOnline(context)) {
            getSports()
        } else {
            Helper.noConnection(activity)
        }
        return binding.root
    }

    fun getSports(){
        val baseUrl = "https://scores.example/api/"
        val retrofit = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
            .build()
        val myApi = retrofit.create(Api2::class.java)
        // Both reads happen before the try, so the argument array needs at least two entries or
        // get throws. A missing bundle or array gives null instead.
        val tourn: String? = arguments?.getStringArray(MainActivity.FRAGMENT_DATA)?.get(0)
        val res: String? = arguments?.getStringArray(MainActivity.FRAGMENT_DATA)?.get(1)

        // Fetch on IO, then update the views on the main thread
        job = CoroutineScope(Dispatchers.IO).launch{
            withContext(Dispatchers.Main){
                try {
                    // The suspending call does not block the main thread; inside the try, the
                    // catch blocks below cover a failed connection too.
                    val response = myApi.getSportFeed(tourn)
                    // A non-2xx reply skips the table and shows its status, for example a 404
                    // gives the Toast "Error: 404".
                    if(response.isSuccessful){
                        binding.loading.visibility = View.GONE
                        binding.progressBarLogSa.visibility = View.GONE
                        val fixts = response.body()
                        // A null body and an empty list both take the else branch, so neither
                        // reaches LogAdapter.
                        if (!fixts.isNullOrEmpty()){
                            binding.progressBarLogSa.visibility = View.GONE
                            binding.loading.visibility = View.GONE
                            val logAdapter = LogAdapter(requireActivity(), fixts)
                            binding.logRecyclerView.adapter = logAdapter
                            binding.logRecyclerView.setHasFixedSize(true)
                            binding.logRecyclerView.layoutManager = LinearLayoutManager(view?.context)
                            logAdapter.setOnItemClickListener(object : LogAdapter.onItemClickListener{
                                // The adapter and this listener share the same fixts list, so a
                                // click position indexes the row that was shown.
                                override fun onItemClick(position: Int) {
                                    Toast.makeText(
                                        activity,
                                        fixts[position].club,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            })
                        } else{
                            // The two literals join into one sentence ending in "THIS TOURNAMENT".
                            binding.loading.text = "NO FIXTURES CURRENTLY AVAILABLE FOR THIS" + " TOURNAMENT"
                            binding.loading.visibility = View.VISIBLE
                            binding.progressBarLogSa.visibility = View.GONE
                        }
                    } else{
                        Toast.makeText(activity, "Error: ${response.code()}", Toast.LENGTH_LONG).show()
                    }
                } catch (e: HttpException){
                    Toast.makeText(activity, "Exception ${e.message}", Toast.LENGTH_LONG).show()
                } catch (e: Throwable){
                    binding.loading.visibility = View.VISIBLE
                    binding.loading.text = "Ooops: Something else went wrong"
                    binding.progressBarLogSa.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        call.cancel()
        // Cancelling the job stops the coroutine at its next suspension point, so a late response
        // does not update views of a destroyed fragment.
        job?.cancel()
    }
}
