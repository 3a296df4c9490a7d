/*
 * Handles taps on the plate add entry. Action 0 opens the yearly offer screen with a new-plate
 * lock funnel event. Any other value launches AddPlateActivity through the settings activity's
 * launcher, so the result returns to that activity.
 */
package app.settings.adapter

import android.content.Intent
import android.view.View
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.plates.AddPlateActivity
import app.analytics2.NewPlateEvent
import app.analytics2.NewPlateFunnel

class PlateMenuClickListener(val adapter: PlatesAdapter,val actionType:Int) : View.OnClickListener{


    override fun onClick(view: View) {

        when (actionType){
            0->{
                BaseActivity.openYearlyOfferScreen(adapter.activity, NewPlateFunnel(NewPlateEvent.newPlate_Lock_Tap))
            }
            else ->
            {
                val intent = Intent(adapter.activity, AddPlateActivity::class.java)
                adapter.activity.settingsLauncher.launch(intent)
            }
        }

    }
}
