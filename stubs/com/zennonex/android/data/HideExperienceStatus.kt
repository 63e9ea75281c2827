// Stand-in for the Zennonex consent SDK's dismiss status (outside code).
package com.zennonex.android.data

enum class HideExperienceStatus { SetConsent, Close, WillNotShow }
