package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.Home
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.freetrain.readscenes.ReadScenesActivity
import com.dorrinia.tantalk.stub.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** My lists as a user reaches them: Practice tab -> Read practice "More" -> the top bar's "My lists". */
object MyLists {
    fun open(backend: BackendStub, phone: String): CustomReadListActivity {
        val main = Home.open(backend, phone).get()
        AppState.waitFor { Home.all(R.id.more_view).size == 2 }
        Home.all(R.id.more_view)[1].performClick()
        val scenes = Robolectric.buildActivity(ReadScenesActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        // the read scenes screen shows its sections, not a blank list
        AppState.waitFor { scenes.adapter.items.isNotEmpty() && Home.text(scenes.adapter.items[0].tag) != null }
        assertNotNull("a read section shows", Home.text(scenes.adapter.items[0].tag))
        Home.tap(Home.text(scenes.getString(R.string.label_my_lists))!!)
        val intent = shadowOf(scenes).nextStartedActivity
        assertEquals(CustomReadListActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(CustomReadListActivity::class.java, intent).setup().visible().get()
    }
}
