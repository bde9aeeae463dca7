// Stand-in for the entrance screen of Aliyun's AI-call UI kit (AUIAICallEntranceActivity), which is
// not served. Only what the app uses: it is an activity.
package com.aliyun.auikits.aicall

import androidx.appcompat.app.AppCompatActivity

open class AUIAICallEntranceActivity : AppCompatActivity()
