// Stand-in for the Zennonex consent SDK's experience type (outside code).
package com.zennonex.android.data

enum class WillShowExperienceType { ConsentExperience, PreferenceExperience }
