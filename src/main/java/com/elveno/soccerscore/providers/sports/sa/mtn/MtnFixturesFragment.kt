/*
 * Fetches a list of PslResult fixtures through Api.getMtn8Fix each time a view is created, and
 * shows them in a RecyclerView through MiResultsAdapter. An empty or null body shows a fixed
 * message instead, and a failed request shows "No Internet". The pending call is kept in a field
 * so that onDestroy can cancel it. Tapping a row shows that item's team1 in a toast.
 */
package com.elveno.soccerscore.providers.sports.sa.mtn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.elveno.soccerscore.databinding.FragmentMtnFixturesBinding
import com.elveno.soccerscore.models.Api
import com.elveno.soccerscore.models.PslResult
import com.elveno.soccerscore.providers.sports.adapter.MiResultsAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MtnFixturesFragment : Fragment() {

    lateinit var adapter: MiResultsAdapter

    lateinit var binding: FragmentMtnFixturesBinding

    /**
     * Holds only the most recent request. Each getSport call overwrites it, so onDestroy cancels
     * just the latest one.
     */
    private var call: Call<ArrayList<PslResult>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentMtnFixturesBinding.inflate(inflater, container, false)

        // Each new view requests the fixtures once binding is set, so a view created again gets
        // them too.
        getSport()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // A cancelled call reports to onFailure, so onResponse does not run once the fragment is gone.
        call?.cancel()
    }

    private fun getSport() {

        // A new Retrofit client is built on every call. Retrofit requires the base URL to end with
        // "/", which this one does.
        val retrofit = Retrofit.Builder()
                .baseUrl("https://scores.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api::class.java)

        call = retrofit.getMtn8Fix()

        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, so they can touch the views directly.
        call?.enqueue(object : Callback<ArrayList<PslResult>> {

            override fun onResponse(call: Call<ArrayList<PslResult>>, response: Response<ArrayList<PslResult>>) {

                if (response.isSuccessful){

                    val mDataArray = response.body()

                    binding.loading.visibility = View.GONE

                    // This covers both a null body and an empty array. In either case loading,
                    // hidden just above, is shown again with the message text.
                    if (mDataArray.isNullOrEmpty()){

                        binding.loading.apply {
                            text = "NO FIXTURES CURRENTLY AVAILABLE FOR THIS TOURNAMENT"
                            visibility = View.VISIBLE
                        }

                        binding.progressBar.visibility = View.GONE

                    } else {

                        // Detached, the fragment has no screen to show the list on.
                        adapter = MiResultsAdapter(activity ?: return, mDataArray)

                        binding.progressBar.visibility = View.GONE

                        binding.loading.visibility = View.GONE
                        binding.recyclerView.adapter = adapter
                        binding.recyclerView.layoutManager = LinearLayoutManager(view?.context)
                        binding.recyclerView.setHasFixedSize(true)
                        binding.recyclerView.hasFixedSize()

                        // Inside this else branch mDataArray is smart-cast to non-null, and it is
                        // the same list the adapter was given. A position from the adapter
                        // therefore indexes a row that exists.
                        adapter.setOnItemClickListener(object : MiResultsAdapter.onItemClickListener {
                            override fun onItemClick(position: Int) {

                                Toast.makeText(activity, mDataArray[position].team1, Toast.LENGTH_SHORT).show()
                            }
                        })
                    }
                }
            }

            // Also reached when the server's JSON cannot be parsed into the list, not only on
            // network errors.
            override fun onFailure(call: Call<ArrayList<PslResult>>, t: Throwable) {

                binding.loading.visibility = View.VISIBLE
                binding.loading.text = "No Internet"
                binding.progressBar.visibility = View.GONE
            }
        })
    }
}
