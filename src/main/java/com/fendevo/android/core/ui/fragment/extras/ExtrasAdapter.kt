/*
 * Binds ExtraRow items to a RecyclerView through LoadMoreAdapter. Rows whose type is "header" get
 * a header cell and all other rows get a text cell. Text cells render the value according to row
 * type: "bool" rows show fixed true or false strings, "lat_long" rows show a link that opens a
 * maps app, and all other rows show linkified text. Every holder reports taps by position to the
 * shared onClicked lambda, which passes only real items on to the constructor callback.
 * DiffCallback matches rows by id and then compares them with equals.
 */
package com.fendevo.android.core.ui.fragment.extras

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.CellExtrasDetailHeaderBinding
import com.fendevo.android.core.databinding.CellExtrasDetailTextBinding
import com.fendevo.android.core.ui.adapters.LoadMoreAdapter
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.BooleanUtils
import com.fendevo.android.core.utils.IncrowdLinkify
import com.fendevo.android.core.utils.inflater

internal class ExtrasAdapter(
   private val onItemClick: (ExtraRow) -> Unit
) : LoadMoreAdapter<ExtraRow>(DiffCallback) {

   companion object {
      /**
       * createItemViewHolder treats this value as the header type, so it must not equal any view
       * type that the base adapter returns.
       */
      private const val HEADER = 4
   }

   override fun createItemViewHolder(
      parent: ViewGroup,
      viewType: Int
   ): BaseViewHolder<ExtraRow> {
      return if (viewType == HEADER) {
         val binding = CellExtrasDetailHeaderBinding.inflate(parent.inflater, parent, false)
         HeaderViewHolder(binding, onClicked)
      } else {
         val binding = CellExtrasDetailTextBinding.inflate(parent.inflater, parent, false)
         TextViewHolder(binding, onClicked)
      }
   }

   override fun getItemViewType(position: Int): Int {
      // Only the exact lowercase string "header" selects a header cell; every other type,
      // including unknown ones, defers to the base adapter.
      return if (getItem(position).row.type == "header") HEADER else super.getItemViewType(position)
   }

   override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: ExtraRow) {
      (holder as BaseViewHolder<ExtraRow>).bind(item)
   }

   /**
    * Runs with the position the holder reports. Taps on the load-more row return early, so getItem
    * is only reached for real rows.
    */
   private val onClicked: (Int) -> Unit = inner@{
      if(isLoadingMoreRow(it)) return@inner
      onItemClick(getItem(it))
   }

   private object DiffCallback : DiffUtil.ItemCallback<ExtraRow>() {
      override fun areItemsTheSame(
         oldItem: ExtraRow,
         newItem: ExtraRow
      ): Boolean {
         // Matching by id lets DiffUtil treat an edited row as a change in place rather than as a
         // removal followed by an insertion.
         return oldItem.row.id == newItem.row.id
      }

      override fun areContentsTheSame(
         oldItem: ExtraRow,
         newItem: ExtraRow
      ): Boolean {
         // A row with the same id but unequal content is rebound rather than kept as it was.
         return oldItem == newItem
      }
   }

   private inner class TextViewHolder(
      private val viewBinding: CellExtrasDetailTextBinding,
      onClickAction: (Int) -> Unit
   ) : BaseViewHolder<ExtraRow>(viewBinding, onClickAction) {
      override fun bind(item: ExtraRow) {
         viewBinding.cellExtrasDetailTitle.setText(item.row.displayName)
         when (item.row.type) {
            "bool" -> {
               setBooleanData(item)
            }

            "lat_long" -> {
               setLocationData(item)
            }

            else -> {
               viewBinding.cellExtrasDetailValue.text = item.value
               IncrowdLinkify.linkify(viewBinding.cellExtrasDetailValue)
            }
         }
      }

      private fun setBooleanData(item: ExtraRow) {
         // Any value that does not come back as true, including null, shows the false string.
         val booleanValue = BooleanUtils.fromString(item.value)
         if (booleanValue == true) {
            viewBinding.cellExtrasDetailValue.setText(R.string.extras_row_boolean_true)
         } else {
            viewBinding.cellExtrasDetailValue.setText(R.string.extras_row_boolean_false)
         }
      }

      private fun setLocationData(item: ExtraRow) {
         val listener = IncrowdLinkify.OnClickListener {
            if (it.startsWith("location://")) {
               val gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(it.replace("location://", "")))
               val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
               mapIntent.setPackage("com.google.android.apps.maps")
               // When the Google Maps package is not installed, resolveActivity returns null, so
               // no activity starts and the listener returns false.
               if (mapIntent.resolveActivity(viewBinding.cellExtrasDetailValue.context.packageManager) != null) {
                  viewBinding.cellExtrasDetailValue.context.startActivity(mapIntent)
                  return@OnClickListener true
               }
            }
            return@OnClickListener false
         }
         // An empty value gets no span and no listener, only the empty text.
         if (item.value.isNotEmpty()) {
            val text = SpannableString(item.value)
            // The span covers the whole text, so a tap anywhere on the value hands the prefixed
            // URL to the listener.
            text.setSpan(URLSpan("location://${item.value}"), 0, text.length, 0)
            viewBinding.cellExtrasDetailValue.text = text
            IncrowdLinkify.linkify(viewBinding.cellExtrasDetailValue, 0, listener)
         } else {
            viewBinding.cellExtrasDetailValue.text = item.value
         }
      }
   }

   private inner class HeaderViewHolder(
      private val viewBinding: CellExtrasDetailHeaderBinding,
      onClickAction: (Int) -> Unit
   ) : BaseViewHolder<ExtraRow>(viewBinding, onClickAction) {
      override fun bind(item: ExtraRow) {
         // Header cells show only the display name; the row's value is not used.
         viewBinding.cellExtrasDetailTitle.setText(item.row.displayName)
      }
   }

}
