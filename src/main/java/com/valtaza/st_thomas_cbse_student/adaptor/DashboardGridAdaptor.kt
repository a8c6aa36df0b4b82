/*
 * Binds a fixed list of GridDataModel tiles to RecyclerView rows and passes each tap to the
 * listener given at construction. onCreateViewHolder inflates item_dashboard_grid, and ViewHolder
 * keeps the icon and label views from that layout. onBindViewHolder fills those views from the
 * item at that position and sets the row's click handler.
 */
package com.valtaza.st_thomas_cbse_student.adaptor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valtaza.st_thomas_cbse_student.R
import com.valtaza.st_thomas_cbse_student.model.GridDataModel

/**
 * Dashboard tiles: icon and label, a click reports the tile's position and label.
 */
class DashboardGridAdaptor(
    private val items: List<GridDataModel>,
    private val listener: OnGridItemClickListener
) : RecyclerView.Adapter<DashboardGridAdaptor.ViewHolder>() {

    interface OnGridItemClickListener {
        fun onItemClickListener(pos: Int, label: String)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.img_grid_icon)
        val label: TextView = view.findViewById(R.id.txt_grid_label)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard_grid, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.image)
        holder.label.text = item.label
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not taken from the bound position. The
            // two differ only if the adapter changed after binding. The label comes from the item
            // captured at bind time.
            listener.onItemClickListener(holder.adapterPosition, item.label)
        }
    }

    override fun getItemCount(): Int = items.size
}
