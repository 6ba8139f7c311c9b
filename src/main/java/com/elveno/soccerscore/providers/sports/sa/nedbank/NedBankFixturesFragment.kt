/*
 * Loads the NedBank fixtures list over HTTP and shows it in a RecyclerView, or shows a message
 * when there is nothing to show. The Retrofit instance, the Api service and a single Call are
 * built as fields when the fragment is constructed. onCreate enqueues that Call only if
 * Helper.isOnline reports a connection, and the callback later fills the views that onCreateView
 * bound. onDestroy cancels the same Call.
 */
package com.elveno.soccerscore.providers.sports.sa.nedbank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.elveno.soccerscore.databinding.FragmentNedBankFixturesBinding
import com.elveno.soccerscore.models.Api
import com.elveno.soccerscore.models.PslResult
import com.elveno.soccerscore.providers.sports.adapter.MiResultsAdapter
import com.elveno.soccerscore.util.Helper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Suppress("NAME_SHADOWING")
class NedBankFixturesFragment : Fragment() {

    lateinit var binding: FragmentNedBankFixturesBinding
    val baseUrl = "https://scores.example/api/"
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    val service: Api = retrofit.create(Api::class.java)
    /**
     * The Call is created once per fragment instance, and Retrofit lets a Call be executed only
     * once, so getSport must not run twice on the same fragment.
     */
    val call: Call<ArrayList<PslResult>> = service.nedBankFix

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request starts in onCreate, before onCreateView inflates the binding, so binding
        // must be set by the time the callback writes to it.
        if (Helper.isOnline(context)) {
        getSport()
        } else {
            Helper.noConnection(activity)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNedBankFixturesBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the shared Call stops a request that is still in flight when the fragment is
        // destroyed.
        call.cancel()
    }

    fun getSport() {
        // Retrofit on Android delivers these callbacks on the main thread, which is why the views
        // are changed here directly.
        call.enqueue(object : Callback<ArrayList<PslResult>> {
            override fun onResponse(
                call: Call<ArrayList<PslResult>>,
                response: Response<ArrayList<PslResult>>
            ) {
                if (response.isSuccessful) {
                    binding.loading.isVisible = false

                    val lists = response.body()
                    // A null body and an empty list both go to the message branch.
                    if (!lists.isNullOrEmpty()) {
                        binding.progressBar.isVisible = false
                        binding.loading.isVisible = false
                        // No adapter when the fragment is no longer attached
                        val adapter = this@NedBankFixturesFragment.activity?.let { MiResultsAdapter(it, lists) }
                        binding.recyclerView.adapter = adapter
                        binding.recyclerView.layoutManager = LinearLayoutManager(view?.context)
                        // The listener captures lists, so position indexes the same list the
                        // adapter was given; a tap shows that row's team1 in a short toast.
                        adapter?.setOnItemClickListener(object : MiResultsAdapter.onItemClickListener {
                            override fun onItemClick(position: Int) {
                                Toast.makeText(this@NedBankFixturesFragment.activity, lists.get(position).team1, Toast.LENGTH_SHORT).show()
                            }
                        })
                    } else {
                        binding.loading.text ="NO FIXTURES CURRENTLY AVAILABLE FOR THIS TOURNAMENT"
                        binding.loading.isVisible = true
                        binding.progressBar.isVisible = false
                    }
                }
            }

            // Every failure to get a response ends here with the same No Internet text, whatever
            // the cause.
            override fun onFailure(call: Call<ArrayList<PslResult>>, t: Throwable) {
                binding.loading.isVisible = true
                binding.loading.text ="No Internet"
                binding.progressBar.isVisible = false
            }


        })
    }

}
