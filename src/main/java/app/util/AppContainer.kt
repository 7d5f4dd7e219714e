package app.util

import androidx.lifecycle.AndroidViewModel
import com.valmevel.torlatix.App

/** The application that holds the shared live data, read from the view model on each call. */
fun AndroidViewModel.appContainer(): App = AppUtils.getApplication(this)
