package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import android.view.View
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.Home
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.basics.Ui
import com.dorrinia.tantalk.feature.module.main.freetrain.readscenes.ReadScenesActivity
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.stub.BackendStub
import org.junit.Assert.assertNotNull

/** My lists as a user reaches them: Practice tab -> Read practice "More" -> the top bar's "My lists". */
object MyLists {
    fun open(backend: BackendStub, phone: String): CustomReadListActivity {
        val main = Home.open(backend, phone).get()
        AppState.waitFor { Home.all(R.id.more_view).size == 2 }
        val scenes = MineTab.tap<ReadScenesActivity>(main, Home.all(R.id.more_view)[1])
        // the read scenes screen shows its sections, not a blank list
        AppState.waitFor { scenes.adapter.items.isNotEmpty() && Home.text(scenes.adapter.items[0].tag) != null }
        assertNotNull("a read section shows", Home.text(scenes.adapter.items[0].tag))
        return MineTab.tap(scenes, Home.text(scenes.getString(R.string.label_my_lists))!!)
    }

    /** The row at index as the list lays it out on the screen. */
    fun row(list: CustomReadListActivity, index: Int): View {
        return Ui.holderAt(list.binding.rvList, index).itemView
    }
}
