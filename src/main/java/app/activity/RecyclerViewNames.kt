package app.activity

import androidx.recyclerview.widget.RecyclerView

/** smoothScrollToPosition under its compiled name: the tab bar scrolls to the chosen tab. */
fun RecyclerView.e0(position: Int) = smoothScrollToPosition(position)
