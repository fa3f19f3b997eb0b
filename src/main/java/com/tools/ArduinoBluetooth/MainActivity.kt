/*
 * Runs the main screen of a Bluetooth serial controller: it holds one shared socket with its
 * streams, sends raw bytes, and shows each exchange as a styled chat row. It also keeps a set of
 * user-made command buttons that can be dragged and snapped on a grid. Button names, commands,
 * colours and positions live in SharedPreferences under indexed keys, and refreshButtons rebuilds
 * every view from them. onCreate must set preferences, the screen size and the button container
 * before the first refreshButtons call. Review prompts, first-run seeding, one-time tutorial
 * overlays and a connection banner that slides in and out are driven from the same preferences and
 * a main-looper Handler.
 */
package com.tools.ArduinoBluetooth

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.ui.MainDialogListener
import app.ui.DismissClickListener
import app.ui.SendButtonTintFilter
import app.ui.MainButtonListener
import app.ui.RemoveButtonListener
import app.ui.DragDropListener
import app.ui.ButtonData
import app.ui.ViewAnimationTask
import app.ui.OverlayView
import app.ui.RatingTaskListener
import app.ui.DragTouchListener
import app.ui.MainActivityTask
import app.ui.UiTask
import app.ui.ChatMessageTask
import app.ui.AdInitListener2
import app.ui.ShadowOverlayView
import app.ui.UiActionRunnable
import app.ui.TouchBlockSetup

import com.google.android.gms.ads.AdView

import androidx.appcompat.app.AppCompatActivity

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CountDownLatch

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.AdRequest

import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import kotlin.jvm.internal.Ref

import kotlin.math.max
import kotlin.math.min

class MainActivity : AppCompatActivity() {
    /**
     * Written to only by sendBytes and closed in onDestroy; it is assigned outside this class.
     */
    @JvmField
    var outputStream: OutputStream? = null
    @JvmField
    var inputStream: InputStream? = null
    /**
     * Distance the connection banner slides up when connected; onCreate replaces the starting
     * value with 42 dp in pixels.
     */
    var indicatorHeight = 40
    @JvmField
    var loadingBar: ProgressBar? = null

    var stateLayout: LinearLayout? = null
    @JvmField
    var messagesLayout: LinearLayout? = null
    var buttonsLayout: CoordinatorLayout? = null

    @JvmField
    var reviewManager: ReviewManager? = null

    @JvmField
    var buttons: Array<ButtonData?>? = null
    /**
     * Set to true first thing in onDestroy; it is volatile so a thread other than the main one
     * sees the write.
     */
    @JvmField
    @Volatile
    var destroyed = false
    /**
     * Index of the button being dragged, with -1 meaning none; snapButton sets it back to -1 after
     * a successful placement.
     */
    @JvmField
    var activeIndex = -1
    var tutorialShown= false
    var reviewRequested = false
    var promptShown = false
    @JvmField
    var lastTouchX = 0f
    @JvmField
    var lastTouchY = 0f
    /**
     * Screen position of the button container, read once on the first snap and reused after that.
     */
    var buttonsLocation: IntArray? = null
    @JvmField
    var rootLayout: RelativeLayout? = null

    @JvmField
    var bluetoothAdapter: BluetoothAdapter? = null
    var stateText: TextView? = null
    @JvmField
    var messageScroll: ScrollView? = null
    @JvmField
    var inputText:EditText? = null
    @JvmField
    var sendButton:ImageButton? = null
    var currentTutorial: OverlayView? = null
    @JvmField
    var handler: Handler? = null
    /**
     * Bytes and text held back from an earlier read; appendMessage puts them in front of the new
     * data only when its res flag is true.
     */
    @JvmField
    var receivedBuffer = ByteArrayOutputStream()
    @JvmField
    var pendingText = ""
    /**
     * Holds the last dialog built by onActivityResult or onBackPressed; reading it before either
     * one has run throws, because it is lateinit.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * These three touch flags are volatile so that a write on one thread is seen on the others.
     */
    @JvmField
    @Volatile
    var tapPending = false
    @JvmField
    @Volatile
    var touchDown = false
    @JvmField
    @Volatile
    var longPress = false

    /**
     * Creates a review manager and stores it in the field before starting the review flow, so the
     * completion listener can find it on this activity.
     */
    fun requestReview() {
        val applicationContext1 = applicationContext
        val reviewManager = ReviewManagerFactory.create(applicationContext1 ?: this)
        this.reviewManager = reviewManager
        reviewManager.requestReviewFlow().addOnCompleteListener(RatingTaskListener(this))
    }




    /**
     * Only request code 5 is handled: OK also calls enable() on the adapter, and cancel shows a
     * dialog that offers to turn Bluetooth on.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 5 is the enable-Bluetooth request.
        if ((requestCode == 5) and (resultCode == RESULT_OK)) {
            bluetoothAdapter!!.enable()
        } else if ((requestCode == 5) and (resultCode == RESULT_CANCELED)) {
            val builder = AlertDialog.Builder(this@MainActivity)
            builder.setMessage("Please, Turn on Bluetooth.").setCancelable(true)
                .setNegativeButton(
                    "No",
                    MainDialogListener(this, 0)
                ).setPositiveButton(
                    "Turn on",
                    MainDialogListener(this, 1)
                )
            alertDialog = builder.create()
            // A dialog is shown only while the activity is not finishing, because showing a window
            // for a finishing activity can throw.
            if(!isFinishing)
                alertDialog.show()
        }
    }



    /**
     * When not connected, back works as usual; when connected, the user must confirm first, and
     * "Yes, Leave" goes to MainDialogListener with mode 2.
     */
    override fun onBackPressed() {
        if (!connected) {
            super.onBackPressed()
        } else {
            val builder = AlertDialog.Builder(this@MainActivity)
            builder.setMessage("Do you want to disconnect?")
                .setNegativeButton(
                    "No",
                    DismissClickListener.INSTANCE
            ).setPositiveButton(
                "Yes, Leave",
                MainDialogListener(this, 2)
            )
            alertDialog = builder.create()
            if(!isFinishing)
            alertDialog.show()

        }
    }


    /**
     * The order of steps matters: preferences, screen size and buttonsLayout are all used by
     * refreshButtons, and stateLayout and stateText must be set before updateConnectionState runs
     * at the end.
     */
    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The title is the name of the shared socket's remote device; when there is no socket the
        // title is null.
        supportActionBar!!.setTitle(bluetoothSocket?.remoteDevice?.name)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        MobileAds.initialize(this, AdInitListener2.INSTANCE)
        val adView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest(AdRequest.Builder())
        adView.loadAd(adRequest)

        // All UI work posted from background code, such as showTutorial, goes through this
        // main-looper handler.
        handler = Handler(Looper.getMainLooper())

        val bluetoothManager =  getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

        stateText = findViewById(R.id.state)


        // Stored in the companion, so the value stays after this activity instance is gone and is
        // reused by the static helpers.
        preferences = getPreferences(Context.MODE_PRIVATE)

        // Until reviewDone is set, each launch reads ucount (default 1) and stores it plus 1. The
        // prompt is scheduled when the value read is a multiple of 3: launches 3, 6, 9 and so on.
        if (!preferences!!.getBoolean("reviewDone", false)) {
            val key = "ucount"
            var uc = preferences!!.getInt(key, 1)
            preferences!!.edit().putInt(key, uc + 1).apply();
            if (uc % 3 ==  0) {
                println("SHOW RATING")
                val task: TimerTask =
                    object : ReviewPrompt(this) {
                        override fun run() {
                            runOnUiThread(UiActionRunnable(this))
                        } }
                // The Timer runs the task on its own thread after 5000 ms, and run() hands the
                // work back to the UI thread with runOnUiThread.
                Timer().schedule(task, 5000)
            }
        }
        // On first launch one example button is added at index btn_len, named "Send 15" with
        // command "15", and the empty-state view is shown.
        firstRun =  preferences!!.getBoolean("firstTime", true);
        if (firstRun) {
            val edit = preferences!!.edit()
            val i = preferences!!.getInt("btn_len", 0)
            edit.putString("btn_$i", "Send 15")
            edit.putString("btnf_$i", "15")
            // The colour key is written only on API 21+, matching refreshButtons, which applies
            // tints only at that level.
            if (Build.VERSION.SDK_INT >= 21) {
                edit.putString("btnc$i", "#0f87c4")
            }
            edit.putInt("btn_len", i + 1)
            edit.putBoolean("firstTime", false)
            edit.apply()
            findViewById<View>(R.id.empty).visibility = View.VISIBLE
        }

        messageScroll = findViewById(R.id.message_scroll)
        inputText = findViewById(R.id.editText)
        inputText!!.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        loadingBar = findViewById(R.id.loading)

        // Turns off forced dark mode on API 29+ so that the fixed colours used in this screen stay
        // as they are.
        if (Build.VERSION.SDK_INT >= 29) {
            findViewById<View>(R.id.root_view).isForceDarkAllowed = false
        }

        sendButton = findViewById(R.id.button)

        // Screen size in pixels goes into the companion; refreshButtons uses screenWidth to wrap
        // rows and snapButton uses it to clamp x.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay
            .getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels

        buttonsLayout = findViewById(R.id.mybtns)

        buttonsLayout!!.setOnClickListener(MainButtonListener(this, 0))

        refreshButtons()

        stateLayout = findViewById(R.id.state_linear)
        messagesLayout = findViewById(R.id.messges_list)

        // 42 dp in pixels; for example, a density of 3 gives 126 px.
        indicatorHeight = (42 *  resources.displayMetrics.density).toInt()

        // This replaces the whole filter array, so the field keeps only SendButtonTintFilter.
        inputText!!.filters = arrayOf(SendButtonTintFilter(this))

        findViewById<View>(R.id.delete_button).setOnClickListener(MainButtonListener(this, 1))
        findViewById<View>(R.id.create_button).setOnClickListener(MainButtonListener(this, 2))
        sendButton!!.setOnClickListener(MainButtonListener(this, 3))

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        // Started after the handler and all views are assigned, so the task can use them.
        val myThreadObj = Thread(MainActivityTask(this, 0))
        myThreadObj.start()

        // With a live socket the banner shows the connected state; otherwise the device picker is
        // opened.
        if (bluetoothSocket != null && bluetoothSocket!!.isConnected) {
            updateConnectionState(true)
        } else {
            startActivity(Intent(this, DeviceSelection::class.java))
        }
    }


    /**
     * Centres the dropped button on the touch point, snaps it to a grid, clamps it inside the
     * container and saves the result as btnx/btny for its index.
     */
    fun snapButton(buttonView: View?, index: Int, x: Float, y: Float) {
        var x = x
        var y = y
        x -= buttonView!!.width / 2f
        y -= buttonView.height / 2f

        // The grid unit is 10 dp. With density 2 the unit is 20 px: x=137 has a remainder of 17,
        // which is ≥10, so it rounds up to 140; x=125 has a remainder of 5, so it rounds down to
        // 120.
        val snapThreshold = (resources.displayMetrics.density * 10).toFloat()  // Snap threshold in pixels
        val unit =  snapThreshold // Grid snap size
        // Snap to nearest grid position
        x = if ((x % unit) < unit / 2) (x - (x % unit)) else (x + (unit - (x % unit)))
        y = if ((y % unit) < unit / 2) (y - (y % unit)) else (y + (unit - (y % unit)))

        // Measured only once, so if the container moves on screen later, the old offset is still
        // used.
        if (buttonsLocation == null) {
            buttonsLocation = IntArray(2)
            buttonsLayout!!.getLocationOnScreen(buttonsLocation)
        }
        // A coordinate that is still negative after snapping stops the drop: nothing is moved or
        // saved, and activeIndex is left as it is.
        if (x < 0 || y < 0) {
            println("QQQ1 $x dt  $y")
            return
        }

        // x is clamped to [0, screenWidth − button width]. y is first turned into a
        // container-local value by subtracting the container's screen top, then clamped to [0,
        // container height − button height].
        val maxX = max(0.0f, min(screenWidth - buttonView.width.toFloat(), x))
        // Keep buttons within the container bounds
        val maxY = max(0.0f, min(y - buttonsLocation!![1], buttonsLayout!!.height - buttonView.height.toFloat()))
        println("QQQ $maxX dt  $maxY")

        buttonView.setX(maxX)
        buttonView.setY(maxY)

        // These are the keys that refreshButtons reads to restore the position on the next
        // rebuild.
        preferences!!.edit().putFloat("btnx$index", maxX).putFloat("btny$index", maxY).apply()
        buttonView.invalidate()

        activeIndex = -1
    }





    /**
     * Blocks the calling thread with sleeps and may wait on a latch, while the UI work is posted
     * to the main looper. The caller must therefore not be the main thread. It returns true only
     * after an overlay has been shown and the tip marked as seen.
     */
    fun showTutorial(
        title: String, text: String?, view: View?,
        baseTime: Long
    ): Boolean {
        // A missing "t:<title>" key means the tip has not been shown yet; a null anchor view skips
        // the tip.
        if (preferences!!.getBoolean("t:$title", true)  && view != null) {

            if (!connected) {
                return false
            }

            // Waits baseTime ms before showing, then checks the connection again, because it may
            // have dropped during the wait.
            try {
                Thread.sleep(baseTime)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            if (!connected) {
                return false
            }

            if (handler == null) {
                return false
            }
            // Any overlay that is still showing is passed to UiActionRunnable before the new one
            // is built.
            if (currentTutorial != null) {
                handler!!.post(UiActionRunnable(currentTutorial!!))
            }

            OverlayView(this).let {
                it.linearLayout = layoutInflater.inflate(R.layout.tutorial_view, null) as LinearLayout

                it.titleView = it.linearLayout!!.findViewById(R.id.tutorial_title)

                it.textView = it.linearLayout!!.findViewById(R.id.tutorial_text)



                if (Build.VERSION.SDK_INT >= 21) {
                    it.elevation = 200f
                }
                it.linearLayout?.let { _ ->
                    it.tag = "guidBox"
                    it.params = CoordinatorLayout.LayoutParams(
                        -1,
                        -2
                    )
                    it.params!!.setMargins(20, 5, 20, 0)

                    // The display metrics are stored in a static field of OverlayView, which every
                    // overlay shares.
                    OverlayView.displayMetrics = DisplayMetrics()
                    windowManager.defaultDisplay
                        .getMetrics(OverlayView.displayMetrics)

                    it.titleView!!.text = title
                    it.titleView!!.textSize = 25f
                    it.titleView!!.setTextColor(Color.WHITE)

                    it.titleView!!.textSize = 19f
                    it.titleView!!.setTextColor(Color.WHITE)

                    // The body view is shown only for a tip with a description text.
                    if (text == null && ((it.linearLayout)?.indexOfChild(it.textView) ?: -1) >= 0) {
                        it.linearLayout!!.removeView(it.textView)
                    }

                    val darkGrey = Color.parseColor("#f2f2f2")

                    it.textView?.text = text
                    it.textView?.textSize = 16f
                    it.textView?.setTextColor(darkGrey)

                    it.blockTouch = true

                    // dim holds the anchor's screen position; the action bar height is subtracted
                    // from its y so it matches the content area.
                    view.getLocationOnScreen(it.dim)
                    it.dim[1] = it.dim[1] - (it.activity as AppCompatActivity).supportActionBar!!.height

                    //hilight button location
                    it.drawView = ShadowOverlayView(
                        it.activity,
                        it.dim[0].toFloat(),
                        it.dim[1].toFloat(),
                        view.width.toFloat(),
                        view.height.toFloat()
                    )
                    it.addView(it.drawView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)


                    it.linearLayout!!.x = 0f
                    // An anchor in the lower half puts the box 120 dp above it, and otherwise 20
                    // dp below it. Example: height 2000 px, density 2, anchor y 1500 → box y =
                    // 1500 − 240 = 1260.
                    if (it.dim[1] >  OverlayView.displayMetrics!!.heightPixels / 2) {
                        it.linearLayout!!.y = it.dim[1] - dpToPx(it.activity, 120f)
                    } else {
                        it.linearLayout!!.y = it.dim[1] + view.height + dpToPx(it.activity, 20f)
                    }

                    // The box is then clamped so its assumed 120 dp height fits between the top
                    // and bottom of the screen.
                    if (it.linearLayout!!.y < 0) {
                        it.linearLayout!!.y = 0f
                    } else if (it.linearLayout!!.y + dpToPx(it.activity, 120f) > OverlayView.displayMetrics!!.heightPixels) {
                        it.linearLayout!!.y =
                            OverlayView.displayMetrics!!.heightPixels - dpToPx(it.activity, 120f)
                    }

                    it.baseTime = 1500

                    currentTutorial = it

                    // result and keepLoop are shared with TouchBlockSetup on the main thread, and
                    // the latch lets this thread wait until that side counts it down.
                    val handler = handler!!
                    val result = Ref.BooleanRef()
                    val keepLoop = Ref.BooleanRef()
                    keepLoop.element = true
                    val decor = it.activity.window.decorView
                    val decorGroup = decor.findViewById<ViewGroup>(android.R.id.content)
                    val waitLock = CountDownLatch(1)
                    handler.post(ViewAnimationTask(it, decorGroup, 0));
                    handler.post(
                        TouchBlockSetup(
                            it,
                            keepLoop,
                            result,
                            waitLock,
                            decorGroup
                        )
                    )

                    // Wait for the tutorial to finish (time-based or block-based)
                    Thread.sleep(if (it.baseTime - 1000 > 0) it.baseTime - 1000 else 0L)
                    keepLoop.element = false


                    // Either remove the overlay now or wait for the latch

                    if (result.element) {
                        // If the posted side set result, the overlay is removed with animation
                        // mode 1; otherwise this thread waits on the latch.
                        handler.post(ViewAnimationTask(it, decorGroup, 1))
                    } else {
                        waitLock.await()
                    }


                    // The tip is marked as seen only after it has been shown, so a tip skipped by
                    // an early return will be tried again later.
                    preferences!!.edit().putBoolean("t:$title", false).apply()
                    return true
                }
            }
        }
        return false
    }


    /**
     * Rebuilds every command button from preferences. If the first old button had its delete
     * control visible, the new views keep that edit state.
     */
    fun refreshButtons() {
        var needUpdate = false
        if (buttons?.isNotEmpty() == true) {
            if (buttons!![0]?.view?.findViewById<View?>(R.id.delete_button)
                    ?.visibility == View.VISIBLE
            ) {
                needUpdate = true
            }
        }

        buttonsLayout!!.removeAllViews()
        val buttonCount = preferences!!.getInt("btn_len", 0)
        // With zero buttons the method returns early: the container is left empty and the old
        // buttons array is not changed.
        if (buttonCount == 0) {
            findViewById<View>(R.id.delete_button).visibility = View.INVISIBLE
            return
        }
        findViewById<View>(R.id.delete_button).visibility = View.VISIBLE


        // The array is created again on every call, and each entry is filled from the btn_i name
        // and btnf_i command.
        buttons = arrayOfNulls<ButtonData>(buttonCount)
        for (i in 0 until buttonCount) {
            buttons!![i] = ButtonData(
                preferences!!.getString("btn_$i", "")!!,
                -1,
                preferences!!.getString("btnf_$i", "")!!
            )
        }
        for (i in 0 until buttonCount) {
            var myButton: View? = null
            if (buttons!![i]?.view != null) {
                myButton = buttons!![i]?.view
            } else {
                // initiate a new button view
                val inflated = layoutInflater.inflate(R.layout.button_layout, null, false) as RelativeLayout
                myButton = inflated

                val deleteButton = inflated.findViewById<View>(R.id.delete_button)
                deleteButton.setOnClickListener(RemoveButtonListener(this, i))
                val buttonName = inflated.findViewById<TextView>(R.id.btn_name)
                buttonName.text = buttons!![i]!!.name
                val triggeredButton = inflated.findViewById<TextView>(R.id.triggered)
                triggeredButton.text = buttons!![i]!!.command

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    inflated.tooltipText = buttons!![i]!!.name
                } else {
                    inflated.contentDescription = buttons!![i]!!.name
                }
                // The listeners store index i, so positions, deletes and colours all rely on a
                // button keeping its index in preferences.
                inflated.setOnTouchListener(DragTouchListener(this, i, inflated))
                inflated.setOnDragListener(DragDropListener(this, i, inflated))

                buttons!![i]!!.view = myButton
            }

            if (needUpdate) {
                myButton!!.findViewById<View>(R.id.delete_button).visibility = View.VISIBLE
            }

            // A saved position of -1 on either axis means never placed, and then a flowing layout
            // is used instead.
            var oldX = preferences!!.getFloat("btnx$i", -1f)
            var oldY = preferences!!.getFloat("btny$i", -1f)

            println("DTT $oldX  $oldY")

            // Width in dp is 16 per character, kept between 60 and 400. "Send 15" has 7
            // characters, so it is 112 dp; at addView this width and the 50 dp height are turned
            // into pixels.
            val textLen = buttons!![i]!!.name.length
            var width: Int
            width =
                if (textLen < 4) 60 else if (textLen > 20) 400 else textLen * 16

            if (oldX >= 0 && oldY >= 0) {
                myButton!!.x = oldX
                myButton.y = oldY
            } else {
                if (i >= 1) {
                    // Places the button 10 dp to the right of the previous one, in its row; the
                    // previous view is not laid out yet, so its size comes from its layout params.
                    // Once past screenWidth − width (both in pixels), x wraps with modulo and y
                    // moves down from the previous row by (height + 10 dp) times the overflow ratio.
                    oldX =
                        (buttons!![i - 1]!!.view!!.x + buttons!![i - 1]!!.view!!.layoutParams.width + (10 * resources.displayMetrics.density)).toInt()
                            .toFloat()
                    // Example with screenWidth 1080, density 2 and width 112: the limit is 1080 −
                    // 224 = 856. A previous x of 700 with a 224 px width gives oldX = 944, so x =
                    // 944 % 856 = 88, and y = previous y + 120 × (944/856) ≈ previous y + 132.
                    myButton!!.x = oldX % (screenWidth - width * resources.displayMetrics.density)
                    myButton.y = buttons!![i - 1]!!.view!!.y
                    if (oldX > screenWidth - width * resources.displayMetrics.density) {
                        oldY = buttons!![i - 1]!!.view!!.y +
                            (buttons!![i - 1]!!.view!!.layoutParams.height + (10 * resources.displayMetrics.density)) * (oldX / (screenWidth - width * resources.displayMetrics.density))
                        myButton.y = oldY
                    }
                } else {
                    // The first button with no saved position starts 10 dp from the top-left
                    // corner.
                    myButton!!.x = 10 * resources.displayMetrics.density
                    myButton.y = 10 * resources.displayMetrics.density
                }
            }
            // On API 21+ a saved btnc colour string tints the background; older levels use a fixed
            // drawable.
            if (Build.VERSION.SDK_INT >= 21) {
                val color = preferences!!.getString("btnc$i", null)
                if (color != null) {
                    myButton.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(color))
                }
            } else {
                myButton.setBackgroundResource(R.drawable.button_fix)
            }

            buttonsLayout!!.addView(
                myButton, (width * resources.displayMetrics.density).toInt(),
                (50 * resources.displayMetrics.density).toInt()
            )
          // While the "drag" preference is true, a hand icon is placed over the first button, a
          // hint toast is shown, and UiTask runs on a new thread with both views.
          if (i == 0 && preferences!!.getBoolean("drag", true)) {
                val touch = ImageView(this)
                touch.setImageResource(R.drawable.touch)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    touch.setElevation(200f)
                }
                touch.x = myButton.x
                touch.y = myButton.y
                touch.adjustViewBounds = true
                buttonsLayout!!.addView(
                    touch,
                    (60 * resources.displayMetrics.density).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                Toast.makeText(this, "drag and drop anywhere", Toast.LENGTH_LONG).show()
              Thread(UiTask(this, touch, myButton)).start()
            }
        }
    }



    /**
     * destroyed is set before anything is closed. Both streams and the socket are closed only
     * while the socket still reports itself as connected.
     */
    override fun onDestroy() {
        destroyed = true
        if (bluetoothSocket != null && bluetoothSocket!!.isConnected) {
            try {
                inputStream?.close()
                outputStream?.close()
                bluetoothSocket!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        super.onDestroy()
    }


    /**
     * Every item returns true, including ids that are not listed here. Home goes through
     * onBackPressed, so the disconnect check still applies.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        println("MENU ITEM CLICKED " + item.itemId)
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.share -> {
                shareApp(this)
            }
            R.id.help -> {
                startActivity(Intent(this, ShowHelp::class.java))
            }
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_options, menu)
        return true
    }



    override fun onPause() {
        super.onPause()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }


    override fun onStart() {
        super.onStart()
    }


    /**
     * The shared socket is closed every time the activity stops, so after returning, sendBytes
     * fails its isConnected check.
     */
    override fun onStop() {
        super.onStop()
        if (bluetoothSocket != null && bluetoothSocket!!.isConnected) {
            try {
                bluetoothSocket!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }




    /**
     * Returns true only when a connected socket and an output stream exist and the write does not
     * throw; an IOException is ignored and gives false.
     */
    fun sendBytes(arr: ByteArray): Boolean {
        if (bluetoothSocket != null && bluetoothSocket!!.isConnected) {
            try {
                if (outputStream != null) {
                    outputStream!!.write(arr)
                    return true
                }
            } catch (e: IOException) {
            }
        }
        return false
    }

    /**
     * Builds a chat row: a "Byte:"/"Bytes:" label with the byte values joined by commas, and then
     * a "Text:" line. It runs on the caller's thread and posts the finished row to the UI thread.
     * len must not be larger than data.size.
     */
    fun appendMessage(text: String, data: ByteArray, len: Int, res: Boolean) {
        var textA = text
        val sbr = StringBuilder()
        if (res) {
            // Each held-back byte is followed by a comma, so the new bytes continue the list. For
            // example, buffer [1,2] and data [3,4] with len 2 give "1,2,3,4".
            val arr: ByteArray = receivedBuffer.toByteArray()
            for (b in arr) {
                sbr.append(b).append(",")
            }
            textA = pendingText + textA
        }
        for (i in 0 until len) {
            sbr.append(data[i])
            if (i < len - 1) {
                sbr.append(",")
            }
        }
        // The label is plural only when len is more than 1, so len 0 still shows "Byte:".
        val bytesTextA = SpannableString("Byte" + (if (len > 1) "s:" else ":"))
        val bytesFColorSpan = ForegroundColorSpan(Color.GRAY)
        val bytesITalicSpan = StyleSpan(Typeface.BOLD_ITALIC)


        bytesTextA.setSpan(bytesFColorSpan, 0, bytesTextA.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        bytesTextA.setSpan(bytesITalicSpan, 0, bytesTextA.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val inTextTextA = SpannableString("Text:")
        val textFColorSpan = ForegroundColorSpan(Color.GRAY)
        val textITalicSpan = StyleSpan(Typeface.BOLD_ITALIC)


        inTextTextA.setSpan(textFColorSpan, 0, inTextTextA.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        inTextTextA.setSpan(textITalicSpan, 0, inTextTextA.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // A 12-hour time with AM/PM, such as "03:07 PM".
        val timeStamp: CharSequence = DateFormat.format("hh:mm a", Date())

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("").append(bytesTextA).append(" ")
            .append(sbr.toString())

        // The text line is left out when the text is empty or made only of characters at or below
        // a space.
        if (!textA.trim { it <= ' ' }.isEmpty()) {
            spannableStringBuilder.append("\n").append(inTextTextA).append(" ")
            spannableStringBuilder.append(textA)
        }

        this@MainActivity.runOnUiThread(
            ChatMessageTask(
                this,res, spannableStringBuilder, timeStamp
            )
        )

    }


    /**
     * Connected: green banner, slides up by indicatorHeight over 2 s and is then hidden.
     * Disconnected: red banner, slides back to 0 over 4 s and stays visible.
     */
    fun updateConnectionState(state: Boolean) {
        println("QM Indicator " + (if (state) "green" else "red"))
        var duration : Long = 4000
        val animator : Animator? = if (state) {

            stateLayout!!.visibility = View.VISIBLE
            duration = 2000
            stateText!!.text = "Connected"
            stateLayout!!.setBackgroundColor(Color.parseColor("#8ABAAE"))
            ObjectAnimator.ofFloat(stateLayout, "translationY", -indicatorHeight.toFloat())
        } else {
            stateLayout!!.visibility = View.VISIBLE
            stateText!!.setText(R.string.disconneted_message)
            stateLayout!!.setBackgroundColor(Color.parseColor("#FF7C6C"))
            ObjectAnimator.ofFloat(stateLayout, "translationY", 0f)
        }
        animator?.duration = duration
        animator?.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (state) {
                    stateLayout!!.visibility = View.GONE
                }
            }
        })

        animator?.start()
    }

    /** The rating prompt's timer task; it carries the activity for UiActionRunnable. */
    abstract class ReviewPrompt(@JvmField val outer: MainActivity) : TimerTask()

    /**
     * State kept here is shared by the whole process and stays after an activity instance is
     * destroyed.
     */
    companion object {
        /**
         * The one shared socket, set outside this class; it is volatile because worker threads and
         * the UI thread both read it.
         */
        @JvmField
        @Volatile
        var bluetoothSocket: BluetoothSocket? = null

        /**
         * Read by onBackPressed and showTutorial; it is set outside this class.
         */
        @JvmField
        @Volatile
        var connected: Boolean = false
        @JvmField
        var screenHeight = 0
        @JvmField
        var screenWidth = 0
        @JvmField
        var preferences: SharedPreferences? = null
        @JvmField
        var firstRun = false
        /** Distance in dp that a received row slides in from. */
        const val slideOffset = 100



        /**
         * Scales both axes together: condition true grows 0→1 and false shrinks 1→0. The optional
         * listener is attached to the set, so it fires once for both axes.
         */
        @JvmStatic
        fun scaleView(
            view: View, ad: AnimatorListenerAdapter?, condition: Boolean,
            duration: Long
        ) {
            val scaleToShowX: Animator =
                ObjectAnimator.ofFloat(
                    view,
                    "scaleX",
                    if (condition) 0f else 1f,
                    if (condition) 1f else 0f
                )

            val scaleToShowY: Animator =
                ObjectAnimator.ofFloat(
                    view,
                    "scaleY",
                    if (condition) 0f else 1f,
                    if (!condition) 0f else 1f
                )

            scaleToShowX.setDuration(duration)
            scaleToShowY.setDuration(duration)

            val scaleToShow = AnimatorSet()
            scaleToShow.play(scaleToShowX).with(scaleToShowY)

            if (ad != null) {
                scaleToShow.addListener(ad)
            }
            scaleToShow.start()
        }


        /**
         * Animates translationX from start to finish in pixels; the listener is optional here.
         */
        @JvmStatic
        fun translateViewX(
            view: View, ad: AnimatorListenerAdapter?,
            start: Int, finish: Int, duration: Long
        ) {
            val object1 =
                ObjectAnimator.ofFloat(
                    view,
                    "translationX",
                    start.toFloat(),
                    finish.toFloat()
                )

            object1.duration = duration

            if (ad != null) {
                object1.addListener(ad)
            }
            object1.start()
        }


        /**
         * Same as translateViewX but on the Y axis, and here the listener is required.
         */
        @JvmStatic
        fun translateViewY(
            view: View, ad: AnimatorListenerAdapter,
            start: Int, finish: Int, duration: Long
        ) {
            val object1 =
                ObjectAnimator.ofFloat(
                    view,
                    "translationY",
                    start.toFloat(),
                    finish.toFloat()
                )

            object1.duration = duration

            object1.addListener(ad)
            object1.start()
        }





        /**
         * On API 26+ it makes a one-shot effect at the default amplitude; older levels use the
         * plain millisecond call.
         */
        @JvmStatic
        fun vibrate(context: Context, milliseconds: Int) {
            // Get instance of Vibrator from current Context
            @Suppress("DEPRECATION") val v =
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(
                    VibrationEffect.createOneShot(
                        milliseconds.toLong(),
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                v.vibrate(milliseconds.toLong())
            }
        }


        /**
         * Runs UiActionRunnable with the event name on a new thread, so the caller does not block.
         */
        @JvmStatic
        fun logEvent(eventName: String) {
            Thread(UiActionRunnable(eventName)).start()
        }

        /**
         * Opens a chooser for a plain-text share with a subject and a store link, then logs the
         * share event.
         */
        @JvmStatic
        fun shareApp(context: Context) {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(
                Intent.EXTRA_SUBJECT,
                "Download Arduino Controller."
            )
            share.putExtra(
                Intent.EXTRA_TEXT,
                "Jump into Robotics World !!, \nDownload Arduino Bluetooth Controller\nhttps://play.google.com/store/apps/details?id=com.tools.ArduinoBluetooth"
            )
            context.startActivity(Intent.createChooser(share, "choose one"))
            logEvent("ABC_sharing")
        }

        /**
         * Multiplies by the screen density; for example, density 2.75 turns 10 dp into 27.5 px.
         */
        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Float {
            val density = context.resources.displayMetrics.density
            return dp * density
        }
    }
}
