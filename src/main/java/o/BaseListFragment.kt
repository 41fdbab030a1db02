package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment

/** A fragment that lists the lines its subclass loads. */
abstract class BaseListFragment : Fragment() {
    abstract fun loadItems(): List<String>

    abstract fun clearItems()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(inflater.context).apply { adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1, loadItems()) }
}
