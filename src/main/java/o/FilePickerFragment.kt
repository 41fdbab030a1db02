/*
 * A list fragment that reads its settings from argument keys and, once its view exists, watches
 * the current FileStore's events for as long as that view lives. Each incoming event is consumed
 * at most once. Its payload becomes the selection, and the event is marked handled so that other
 * observers of the same LiveData skip it. When no store is present, loadItems clears the selection
 * and returns an empty list.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.io.File

class FilePickerFragment : BaseListFragment(), Observer<Event<String>> {

    private var selection: String? = null

    companion object {

        /**
         * Delegates with an empty mail_logger, so both factories store the same three argument
         * keys.
         */
        fun newInstance(targetFilename: String, searchHint: String): FilePickerFragment {
            return newInstanceWithLogger(targetFilename, searchHint, "")
        }

        fun newInstanceWithLogger(targetFilename: String, searchHint: String, mailLogger: String): FilePickerFragment {
            return FilePickerFragment().apply {
                // The settings are kept in the arguments Bundle so that the system can restore
                // them when it recreates the fragment.
                arguments = Bundle().apply {
                    putString("targetFilename", targetFilename);
                    putString("search_hint", searchHint);
                    putString("mail_logger", mailLogger);
                };
            };
        }
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = super.onCreateView(inflater, container, savedInstanceState);
        val store: FileStore? = StoreLocator.currentStore();
        if (store != null) {
            val events: MutableLiveData<Event<String>> = store.events;
            // Observing with viewLifecycleOwner ties the subscription to this view, so a recreated
            // view does not add a second observer. If no store exists when the view is created,
            // this view receives no events.
            events.observe(viewLifecycleOwner, this);
        }
        return view;
    }

    public override fun onChanged(t: Event<String>) {
        // A null or already-handled event yields null. Otherwise the flag is set before the
        // payload is read, so any other observer of the same event gets nothing. For example, if
        // two observers see one event, only the first one updates selection.
        val content: String? = if (t == null) null else if (t.handled) null else {
            t.handled = true;
            t.payload
        }
        if (content != null) {
            selection = content;
        }
    }

    // Fails whenever a store is present.
    override fun clearItems() {
        val store: FileStore? = StoreLocator.currentStore();
        if (store != null) {
            val file: File = store.file;
            throw NullPointerException();
        }
    }

    override fun loadItems(): List<String> {
        val items = ArrayList<String>();
        try {
            // A present store always fails here, which leaves the list empty.
            val store: FileStore? = StoreLocator.currentStore();
            if (store != null) {
                val file: File = store.file;
                throw NullPointerException();
            }
            selection = null;
        } catch (e: Exception) {};
        return items;
    }
}
