/*
 * Fetches a list of PslResult results through Api.getMtn8Results each time a view is created, and
 * lists them in a vertical RecyclerView through MiResultsAdapter. Tapping a row starts
 * PslDetailMainActivity, passing that item's matchurl under the "gameUrl" extra. The call is a
 * local value and is not stored, so nothing in this class cancels it.
 */
package com.elveno.soccerscore.providers.sports.sa.mtn

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.elveno.soccerscore.databinding.FragmentMtnResBinding
import com.elveno.soccerscore.models.Api
import com.elveno.soccerscore.models.PslResult
import com.elveno.soccerscore.providers.sports.adapter.MiResultsAdapter
import com.elveno.soccerscore.providers.sports.sa.PslDetailMainActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MtnResFragment : Fragment() {

    lateinit var binding: FragmentMtnResBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentMtnResBinding.inflate(inflater, container, false)

       // Each new view asks for the results once binding is set, so a view created again gets
       // them too.
       getSport()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * This is public, and each call sends another request. A later response replaces the layout
     * manager and adapter set by an earlier one.
     */
    fun getSport(){

        val retrofit = Retrofit.Builder()
                .baseUrl("https://scores.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api::class.java)

        val call = retrofit.getMtn8Results()

        call.enqueue(object : Callback<ArrayList<PslResult>> {

            override fun onResponse(call: Call<ArrayList<PslResult>>, response: Response<ArrayList<PslResult>>) {

                if (response.isSuccessful) {

                    // The !! throws a NullPointerException if a successful response has no body,
                    // for example an empty 204 reply.
                    val mDataArray = response.body()!!

                    binding.loading.visibility = View.GONE

                    // The list is vertical and not reversed, so the first element of the response
                    // is drawn at the top.
                    val  mLinearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    binding.recyclerView.layoutManager = mLinearLayoutManager
                    // activity is null once the fragment is detached. In that case no
                    // adapter is set and taps are not handled.
                    val adapter = activity?.let { MiResultsAdapter(it, mDataArray) }
                    // Inside apply the receiver is binding itself, so the explicit binding.
                    // prefixes below refer to the same object.
                    binding.apply {

                        binding.recyclerView.adapter = adapter
                        binding.recyclerView.setHasFixedSize(true)
                        binding.recyclerView.hasFixedSize()

                        adapter?.setOnItemClickListener(object : MiResultsAdapter.onItemClickListener {
                            override fun onItemClick(position: Int) {
                                // activity is read when the row is tapped, not when the adapter
                                // was built, so the intent uses the fragment's current host.
                                val intent = Intent(activity, PslDetailMainActivity::class.java)
                                intent.putExtra("gameUrl", mDataArray[position].matchurl)
                                activity?.startActivity(intent)
                            }
                        })
                    }

                }

            }

            override fun onFailure(call: Call<ArrayList<PslResult>>, t: Throwable) {
                binding.loading.visibility = View.VISIBLE
                binding.loading.text = "No Internet"
            }
        })
    }

}
