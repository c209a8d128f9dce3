/*
 * Bridges Unity calls to an Android activity that runs a payment tokenization or confirmation
 * flow. init must store the MessageBus before anything reads messageBus, or the lateinit access
 * throws. Each start method takes a serialized request, switches to the UI thread of Unity's
 * current activity, and launches YooKassaUnityPluginActivity with an intent that names the
 * operation and carries the request under its own extra key.
 */
package games.redspell.yookassaunityplugin

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.unity3d.player.UnityPlayer

object YooKassaUnityPlugin
{
    private const val DEBUG_TAG = "YooKassaUnityPlugin"

    // Each intent stores its operation name under this key; these keys and names are vars, so
    // reassigning one affects later launches.
    var TargetOperationKey = "target_operation_name"

    var ConfirmationOperationName = "confirmation"
    var TokenizationOperationName = "tokenization"

    var TokenizationRequestExtraKey = "tokenization_request"
    var ConfirmationRequestExtraKey = "confirmation_request"

    lateinit var messageBus: MessageBus

    // @JvmStatic exposes this as a static method on the class for Java-side callers such as Unity.
    @JvmStatic
    fun init(mbus: MessageBus)
    {
        messageBus = mbus
    }

    @JvmStatic
    fun startTokenization(serializedTokenizationRequest: String)
    {
        Log.d(DEBUG_TAG, "startTokenization")

        val activity: Activity = UnityPlayer.currentActivity

        // The intent is built and started inside runOnUiThread, so the launch happens on the UI
        // thread whichever thread called in.
        activity.runOnUiThread {
            Log.d(DEBUG_TAG, "startTokenization from UnitUIThread")

            val intent = Intent(activity, YooKassaUnityPluginActivity::class.java)
            intent.putExtra(YooKassaUnityPlugin.TargetOperationKey, TokenizationOperationName)
            intent.putExtra(YooKassaUnityPlugin.TokenizationRequestExtraKey, serializedTokenizationRequest)
            activity.startActivity(intent)
        }
    }

    @JvmStatic
    fun startConfirmation(serializedConfirmationRequest: String)
    {
        Log.d(DEBUG_TAG, "startConfirmation")

        val activity: Activity = UnityPlayer.currentActivity

        activity.runOnUiThread {
            Log.d(DEBUG_TAG, "send confirmation token from UnityUIThread")

            val intent = Intent(activity, YooKassaUnityPluginActivity::class.java)
            intent.putExtra(YooKassaUnityPlugin.TargetOperationKey, ConfirmationOperationName)
            intent.putExtra(YooKassaUnityPlugin.ConfirmationRequestExtraKey, serializedConfirmationRequest)
            activity.startActivity(intent)
        }
    }
}
