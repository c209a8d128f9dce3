// Stand-in for Unity's engine class: Unity sets currentActivity to the game's activity.
package com.unity3d.player

import android.app.Activity

object UnityPlayer
{
    lateinit var currentActivity: Activity
}
