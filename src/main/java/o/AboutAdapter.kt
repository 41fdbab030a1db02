/*
 * Shows one list row per item, each with two texts and an optional date-time, reusing inflated
 * rows through a ViewHolder kept in the view tag.
 */
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.media.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList

class AboutAdapter(context: Context, list: List<getTitleTextView.asBinder>) : BaseAdapter() {
    private val inflater: LayoutInflater = context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE
    ) as LayoutInflater
    /**
     * A copy of the given list, so the caller's later changes don't reach the adapter; getCount,
     * getItem and getView all read it.
     */
    val items: LinkedList<getTitleTextView.asBinder> = LinkedList(list)

    init {
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * The position doubles as the id, so ids shift whenever items are inserted or removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        // With no row to recycle, inflate one and look up its three text views once; otherwise
        // reuse the holder from the tag.
        if (convertView == null) {
            view = inflater.inflate(2131493008, null)
            holder = ViewHolder().apply {
                title = view.findViewById<View>(2131296347) as TextView
                subtitle = view.findViewById<View>(R.id.info) as TextView
                date = view.findViewById<View>(2131296381) as TextView
            }
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        val item = items[position]
        holder.title?.text = item.onTransact
        holder.subtitle?.text = item.asBinder()
        val timestamp = item.read
        // A missing timestamp gives an empty date, which also clears text left from a recycled
        // row.
        if (timestamp != null) {
            val dateTimeInstance = SimpleDateFormat.getDateTimeInstance()
            val d = timestamp.RemoteActionCompatParcelizer_3
            holder.date?.text = dateTimeInstance.format(Date(supportRemove.MediaBrowserCompatCustomActionResultReceiver(d)))
        } else {
            holder.date?.text = ""
        }
        return view
    }

    class ViewHolder {
        var date: TextView? = null
        var subtitle: TextView? = null
        var title: TextView? = null
    }
}
