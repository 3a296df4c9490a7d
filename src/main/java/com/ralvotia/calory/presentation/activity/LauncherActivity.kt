/*
 * Shows a splash screen, a 48 dp logo centred on a full-screen black background, and after half a
 * second opens MainActivity and finishes itself, so the launcher screen does not stay in the back
 * stack.
 */
package com.ralvotia.calory.presentation.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvotia.calory.R
import com.ralvotia.calory.presentation.theme.blackColor
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

@AndroidEntryPoint(ComponentActivity::class)
class LauncherActivity : Hilt_LauncherActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            setContent {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(blackColor, RectangleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.logo_new),
                        contentDescription = "",
                        modifier = Modifier.size(48.dp)
                    )
                }
                // LaunchedEffect keyed on Unit starts its coroutine once, when this content first
                // enters composition, so recomposition does not restart the delay; an activity
                // that is recreated composes anew and waits another 500 ms.
                LaunchedEffect(Unit) {
                    delay(500L)
                    startActivity(
                        Intent(
                            this@LauncherActivity,
                            MainActivity::class.java
                        )
                    )
                    // Finishing right after startActivity removes the splash from the task, so
                    // pressing back in MainActivity does not return to it.
                    finish()
                }
            }
    }
}
