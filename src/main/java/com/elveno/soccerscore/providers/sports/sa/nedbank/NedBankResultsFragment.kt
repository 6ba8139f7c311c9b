/*
 * Loads the NedBank results list over HTTP and shows it in a RecyclerView, where tapping a row
 * opens PslDetailMainActivity for that match. The Retrofit instance, the Api service and one Call
 * are created as fields at construction. onCreate enqueues the Call without an online check,
 * onCreateView supplies the binding that the callback writes to, and onDestroy cancels the Call.
 * Both loading indicators are hidden as soon as a successful response arrives, and then either the
 * list or a no-results message is shown.
 */
package com.elveno.soccerscore.providers.sports.sa.nedbank

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.elveno.soccerscore.databinding.FragmentNedBankResultsBinding
import com.elveno.soccerscore.models.Api
import com.elveno.soccerscore.models.PslResult
import com.elveno.soccerscore.providers.sports.adapter.MiResultsAdapter
import com.elveno.soccerscore.providers.sports.sa.PslDetailMainActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Suppress("NAME_SHADOWING")
class NedBankResultsFragment : Fragment() {

    lateinit var binding: FragmentNedBankResultsBinding
    val baseUrl = "https://scores.example/api/"
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    val service: Api = retrofit.create(Api::class.java)
    /**
     * There is one Call per fragment instance, and Retrofit allows a Call to be executed only
     * once, so getSport runs only from onCreate.
     */
    val call: Call<ArrayList<PslResult>> = service.nedBankResults

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request is enqueued before onCreateView runs, and the callback writes to binding, so
        // the view must be inflated by the time the response comes back.
        getSport()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNedBankResultsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels the shared Call so that a pending request ends along with the fragment.
        call.cancel()
    }

    fun getSport() {
        call.enqueue(object : Callback<ArrayList<PslResult>> {
            override fun onResponse(
                call: Call<ArrayList<PslResult>>,
                response: Response<ArrayList<PslResult>>
            ) {
                // A non-2xx response changes no views, so in that case the progress bar stays on
                // screen.
                if (response.isSuccessful) {
                    val lists = response.body()!!
                    // Both indicators are hidden before the emptiness check, so the else branch
                    // only has to reveal the message text.
                    binding.progressBar.isVisible = false
                    binding.loading.isVisible = false
                    if (lists.isNotEmpty()) {
                            // The rows are laid out as a vertical list in normal, non-reversed
                            // order.
                            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

                        binding.recyclerView.layoutManager =layoutManager
                       // No adapter when the fragment is no longer attached
                       val adapter = this@NedBankResultsFragment.activity?.let { MiResultsAdapter(it, lists) }
                        binding.recyclerView.adapter =adapter
                        adapter?.setOnItemClickListener(object : MiResultsAdapter.onItemClickListener {
                            override fun onItemClick(position: Int) {
                                val intent =
                                    Intent(
                                        this@NedBankResultsFragment.activity,
                                        PslDetailMainActivity::class.java
                                    )
                                 // The detail screen receives the tapped row's matchurl under the
                                 // extra key gameUrl. Because lists is captured, position refers
                                 // to the same list the adapter was built from.
                                 intent.putExtra("gameUrl",lists.get(position).matchurl)
                                this@NedBankResultsFragment.activity?.startActivity(intent)
                            }
                        })
                    } else {
                        binding.progressBar.isVisible = false
                        binding.loading.isVisible = true
                        binding.loading.text ="NO Results CURRENTLY AVAILABLE FOR THIS TOURNAMENT"
                    }
                }
            }

            // Any failure to get a response, not only a missing connection, ends here with the
            // same No Internet text.
            override fun onFailure(call: Call<ArrayList<PslResult>>, t: Throwable) {
                binding.loading.isVisible = true
                binding.loading.text ="No Internet"
                binding.progressBar.isVisible = false
            }


        })
    }

}
