/*
 * Wraps one of four UI updates as a Runnable: each constructor fixes kind and stores two objects
 * in target and arg, and run() switches on kind and casts them back. The kinds cover copying a
 * view's x onto a button, removing a button, appending a timestamped sent-message row, and adding
 * a view to the Slider's tips list.
 */
package app.ui

import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tools.ArduinoBluetooth.MainActivity
import com.tools.ArduinoBluetooth.R
import com.tools.ArduinoBluetooth.Slider
import java.util.Date

class UiActionTask : Runnable {
	// Selects which UI action run() performs; set by the constructor used
	val kind: Int
	/**
	 * The runtime types of target and arg depend on kind, so a mismatched cast in run() throws
	 * ClassCastException.
	 */
	val target: Any
	val arg: Any

	constructor(screen: Slider, root: View) {
		kind = 3
		this.target = screen
		this.arg = root
	}

	/**
	 * Here arg holds the activity and target holds the button, the reverse of the kind 2
	 * constructor.
	 */
	constructor(activity: MainActivity, button: ImageView) {
		kind = 1
		this.arg = activity
		this.target = button
	}

	constructor(button: ImageView, area: View) {
		kind = 0
		this.target = button
		this.arg = area
	}

	constructor(activity: MainActivity, message: String) {
		kind = 2
		this.target = activity
		this.arg = message
	}

	override fun run() {
		when (kind) {
			0 -> (target as ImageView).also { button ->
				val area = arg as View
				button.x = area.x
			}
			1 -> (arg as MainActivity).buttonsLayout!!.removeView((target as ImageView))
			2 -> (target as MainActivity).also { activity ->
				val message = arg as String
				activity.loadingBar!!.visibility = View.INVISIBLE
				activity.sendButton!!.visibility = View.VISIBLE
				activity.inputText!!.setText("")
				val relativeLayout = activity.layoutInflater.inflate(
					R.layout.sent_msg, null, true
				) as RelativeLayout
				relativeLayout.findViewById<TextView>(R.id.tv1).text = message
				// The 12-hour pattern turns 14:05 into 02:05 PM.
				val time = DateFormat.format("hh:mm a", Date())
				relativeLayout.findViewById<TextView>(R.id.tv2).text = time
				val linearParams = LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
				)
				linearParams.setMargins(2, 7, 2, 0)
				activity.messagesLayout!!.addView(relativeLayout, linearParams)
				
				// The view with id empty is hidden only while MainActivity.firstRun is true.
				if (MainActivity.firstRun) {
					activity.findViewById<View>(R.id.empty).visibility = View.GONE
				}
				
				// This is 100 dp in pixels, so a density of 2.0 gives 200.
				val height = (100 * activity.resources.displayMetrics.density).toInt()
				MainActivity.translateViewY(
					relativeLayout,
					ScrollToEndAnimatorListener(activity),
					height,
					0,
					200
				)
			}
			3 -> (target as Slider).also { screen ->
				val root = arg as View
				screen.findViewById<LinearLayout>(R.id.tips).addView(root)
				val linearParams = root.layoutParams as LinearLayout.LayoutParams
				// This is 15 dp, so a density of 3.0 gives 45 px; reassigning layoutParams on the
				// next line applies the margin.
				linearParams.bottomMargin = (15 * screen.resources.displayMetrics.density).toInt()
				root.layoutParams = linearParams
				MainActivity.translateViewX(root, null, -MainActivity.screenWidth, 0, 100)
			}
		}
	}
}
