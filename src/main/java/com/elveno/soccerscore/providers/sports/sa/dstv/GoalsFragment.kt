/*
 * Lists goal entries for one league in a RecyclerView, using a Retrofit API built on each call.
 * The league is the first entry of the string array stored under MainActivity.FRAGMENT_DATA in the
 * arguments. onCreateView inflates the binding and starts the fetch, and the coroutine Job is kept
 * so that onDestroy can cancel it. A non-empty list fills the adapter and hides the loaders. An
 * empty or null body shows a no-fixtures message, a failed status or HttpException shows a toast,
 * and any other throwable shows a generic message.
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
import com.elveno.soccerscore.databinding.FragmentGoalsBinding
import com.elveno.soccerscore.models.Api2
import com.elveno.soccerscore.providers.sports.adapter.GoalsAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GoalsFragment : Fragment() {

    lateinit var binding: FragmentGoalsBinding
    lateinit var adapter: GoalsAdapter
    private var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoalsBinding.inflate(inflater, container, false)
        // Each new view fetches the list, so a view created again gets it too.
        getSports()
        return binding.root
    }

    fun getSports() {
        // Retrofit requires the base URL to end in "/" so that relative endpoint paths resolve
        // under it.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://scores-backend.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val api = retrofit.create(Api2::class.java)
        // league is null when there are no arguments or no array under the key, while an empty
        // array makes get(0) throw.
        val league : String? = arguments?.getStringArray(MainActivity.FRAGMENT_DATA)?.get(0)
        job = CoroutineScope(Dispatchers.IO).launch {
            // The suspending call does not block the main thread; it runs inside the try so that a
            // failed connection is caught too.
            withContext(Dispatchers.Main) {
                try {
                    val response=api.getSportFeed(league)
                    // isSuccessful means a 2xx status. A 404, for example, skips the body and
                    // shows "Error: 404".
                    if (response.isSuccessful) {
                        val fixtureList = response.body()
                        // isNullOrEmpty treats a missing body and an empty list the same way.
                        if (!fixtureList.isNullOrEmpty()){
                            adapter= GoalsAdapter(requireActivity(), fixtureList)
                            binding.recyclerView.adapter = activity?.let {
                                GoalsAdapter(it,
                                    fixtureList
                                )
                            }
                            binding.recyclerView.adapter = adapter
                            binding.progressBar.visibility = View.GONE
                            binding.loading.visibility = View.GONE
                            binding.recyclerView.setHasFixedSize(true)
                            binding.recyclerView.hasFixedSize()
                            // A LinearLayoutManager with default settings lays the rows out in one
                            // vertical list.
                            binding.recyclerView.layoutManager = LinearLayoutManager(view?.context)
                            // position indexes the same fixtureList that the adapter was built
                            // from, so the toast shows the tapped row's player.
                            adapter.setOnItemClickListener(object : GoalsAdapter.onItemClickListener {
                                override fun onItemClick(position: Int) {
                                    Toast.makeText(activity, fixtureList[position].player, Toast.LENGTH_SHORT).show()
                                }

                            })
                        }else{
                            binding.loading.text = "NO FIXTURES CURRENTLY AVAILABLE FOR THIS TOURNAMENT"
                            binding.loading.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE
                        }


                    } else {
                        Toast.makeText(activity, "Error: ${response.code()}", Toast.LENGTH_LONG).show()
                    }
                } catch (e: HttpException) {
                    Toast.makeText(activity, "Exception ${e.message}", Toast.LENGTH_LONG).show()
                } catch (e: Throwable) {
                    binding.loading.visibility = View.VISIBLE
                    binding.loading.text = "Ooops: Something else went wrong"
                    binding.progressBar.visibility = View.GONE
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the stored Job stops a fetch that is still running once the fragment is
        // destroyed.
        job?.cancel()
    }

}
