package m

import androidx.activity.result.contract.ActivityResultContracts

/** The obfuscated name BaseActivity gives the "start an activity for a result" contract. */
typealias d_2 = ActivityResultContracts.StartActivityForResult
