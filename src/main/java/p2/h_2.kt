package p2

/** The draw scope that draw lambdas receive, under the name that compiled code spells out in full. */
typealias h_2 = androidx.compose.ui.graphics.drawscope.DrawScope
