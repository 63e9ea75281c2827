/*
 * Gives callers direct references to the views of the R.layout.unit_weather_lead layout that this
 * class requires, so they do not have to look views up again. Both inflate overloads build the
 * view tree from that layout and hand its root to bind. bind searches the tree for each required
 * id in a fixed order and creates the object through the constructor only when every id is found.
 * The first missing id stops the search, and bind throws a NullPointerException that names that id
 * by resource name. The nested topContainer view is wrapped in its own UnitWeatherLeadTopBinding
 * rather than stored as a view, and getRoot returns the CustomFrameLayout at the top of the tree.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torneren.android.app.R;
import com.torneren.android.app.customview.sizechangedlistener.CustomFrameLayout;

/**
 * Callers reach views only through the public final fields, which the constructor sets once. A
 * binding therefore never switches to a different view tree after it is created; binding a fresh
 * tree means calling inflate or bind again.
 */
public final class UnitWeatherLeadBinding implements ViewBinding {
  /**
   * This is the top of the tree. bind casts the view it receives to CustomFrameLayout, so a layout
   * whose root is another class passes every child lookup and then fails at that cast with a
   * ClassCastException.
   */
  @NonNull
  public final CustomFrameLayout rootView;

  /**
   * Like every field below, this one is found beneath the root and not at the root. The search
   * covers only the root's children and their subtrees, so an id placed on the root itself would
   * never match.
   */
  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final ImageView chancePrecipImg;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * This field and its id end in a capital TV, unlike feelsLikeValueTv. R.id names are
   * case-sensitive Java identifiers, so the reference in bind must keep this exact spelling.
   */
  @NonNull
  public final TextView feelsLikeLabelTV;

  @NonNull
  public final TextView feelsLikeValueTv;

  /**
   * The three Guideline fields hold no content, yet bind requires them like any other view.
   * Removing one from the layout makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineWeatherCondition;

  @NonNull
  public final MaterialButton hourlyBt;

  @NonNull
  public final ImageView humidityConditionImg;

  @NonNull
  public final TextView humidityConditionTv;

  @NonNull
  public final TextView humidityLabelTv;

  /**
   * Each row container is looked up by its own id, separately from the image and text views it
   * holds. A child is never found through its row, so moving a child to another row needs no
   * change here as long as its id is still under the root.
   */
  @NonNull
  public final ConstraintLayout humidityRow;

  /**
   * The record high, record low, sunrise, sunset, humidity and wind groups share one shape: a
   * label TextView, a value TextView, an ImageView and a row ConstraintLayout. bind requires every
   * member of each group.
   */
  @NonNull
  public final ImageView recordHighConditionImg;

  @NonNull
  public final TextView recordHighConditionTv;

  @NonNull
  public final TextView recordHighLabelTv;

  @NonNull
  public final ConstraintLayout recordHighRow;

  @NonNull
  public final ImageView recordLowConditionImg;

  @NonNull
  public final TextView recordLowConditionTv;

  @NonNull
  public final TextView recordLowLabelTv;

  @NonNull
  public final ConstraintLayout recordLowRow;

  @NonNull
  public final MaterialButton showMoreLessBt;

  @NonNull
  public final ImageView sunriseConditionImg;

  @NonNull
  public final TextView sunriseConditionTv;

  @NonNull
  public final TextView sunriseLabelTv;

  @NonNull
  public final ConstraintLayout sunriseRow;

  @NonNull
  public final ImageView sunsetConditionImg;

  @NonNull
  public final TextView sunsetConditionTv;

  @NonNull
  public final TextView sunsetLabelTv;

  @NonNull
  public final ConstraintLayout sunsetRow;

  @NonNull
  public final MaterialButton tenDayBt;

  /**
   * The today, tonight, tomorrow and tomorrowNight groups share one shape: a ChancePrecip
   * ImageView and TextView, a ConditionTemp TextView, a Conditions ImageView, a label TextView and
   * a row. bind requires all of them.
   */
  @NonNull
  public final ImageView todayChancePrecipImg;

  @NonNull
  public final TextView todayChancePrecipTv;

  @NonNull
  public final TextView todayConditionTempTv;

  @NonNull
  public final ImageView todayConditionsImg;

  @NonNull
  public final TextView todayLabelTv;

  @NonNull
  public final ConstraintLayout todayRow;

  @NonNull
  public final ImageView tomorrowChancePrecipImg;

  @NonNull
  public final TextView tomorrowChancePrecipTv;

  @NonNull
  public final TextView tomorrowConditionTempTv;

  @NonNull
  public final ImageView tomorrowConditionsImg;

  @NonNull
  public final TextView tomorrowLabelTv;

  @NonNull
  public final ImageView tomorrowNightChancePrecipImg;

  @NonNull
  public final TextView tomorrowNightChancePrecipTv;

  @NonNull
  public final TextView tomorrowNightConditionTempTv;

  @NonNull
  public final ImageView tomorrowNightConditionsImg;

  @NonNull
  public final TextView tomorrowNightLabelTv;

  /**
   * tomorrowNightRow comes before tomorrowRow, and the fields, the constructor parameters and the
   * lookups in bind all follow that same order. The constructor takes its arguments by position,
   * so swapping two ConstraintLayout arguments still compiles but binds each field to the other's
   * view.
   */
  @NonNull
  public final ConstraintLayout tomorrowNightRow;

  @NonNull
  public final ConstraintLayout tomorrowRow;

  @NonNull
  public final ImageView tonightChancePrecipImg;

  @NonNull
  public final TextView tonightChancePrecipTv;

  @NonNull
  public final TextView tonightConditionTempTv;

  @NonNull
  public final ImageView tonightConditionsImg;

  @NonNull
  public final TextView tonightLabelTv;

  @NonNull
  public final ConstraintLayout tonightRow;

  /**
   * Holds the result of UnitWeatherLeadTopBinding.bind for the view with id topContainer, not that
   * view itself. Views inside it are therefore reached through this nested binding.
   */
  @NonNull
  public final UnitWeatherLeadTopBinding topContainer;

  @NonNull
  public final MaterialButton viewInteractiveRadarTxt;

  /**
   * This field and weatherBlockTopRuler are typed as plain View, so any view class in the layout
   * satisfies their lookups without a cast failure.
   */
  @NonNull
  public final View weatherBlockBottomRuler;

  @NonNull
  public final View weatherBlockTopRuler;

  @NonNull
  public final TextView weatherConditionTv;

  @NonNull
  public final ConstraintLayout weatherConditionsRow;

  @NonNull
  public final TextView weatherLeadChancePrecipTv;

  @NonNull
  public final ImageView weatherLeadWillItRainIV;

  /**
   * Because this field is typed as LinearLayout, the layout must declare that class or a subclass
   * for this id, or the assignment in bind fails.
   */
  @NonNull
  public final LinearLayout weatherLeadWillItRainRoot;

  @NonNull
  public final TextView weatherLeadWillItRainTV;

  @NonNull
  public final MaterialButton weekendBt;

  /**
   * A Space draws nothing, yet bind still requires it. Removing it from the layout also means
   * removing its lookup and its constructor slot here.
   */
  @NonNull
  public final Space whiteRecBottomSpace;

  @NonNull
  public final TextView windConditionTv;

  @NonNull
  public final ImageView windConditionsImg;

  @NonNull
  public final TextView windLabelTv;

  @NonNull
  public final ConstraintLayout windRow;

  public UnitWeatherLeadBinding(@NonNull CustomFrameLayout rootView, @NonNull ImageView backgroundIv,
      @NonNull ImageView chancePrecipImg, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView feelsLikeLabelTV, @NonNull TextView feelsLikeValueTv,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineWeatherCondition, @NonNull MaterialButton hourlyBt,
      @NonNull ImageView humidityConditionImg, @NonNull TextView humidityConditionTv,
      @NonNull TextView humidityLabelTv, @NonNull ConstraintLayout humidityRow,
      @NonNull ImageView recordHighConditionImg, @NonNull TextView recordHighConditionTv,
      @NonNull TextView recordHighLabelTv, @NonNull ConstraintLayout recordHighRow,
      @NonNull ImageView recordLowConditionImg, @NonNull TextView recordLowConditionTv,
      @NonNull TextView recordLowLabelTv, @NonNull ConstraintLayout recordLowRow,
      @NonNull MaterialButton showMoreLessBt, @NonNull ImageView sunriseConditionImg,
      @NonNull TextView sunriseConditionTv, @NonNull TextView sunriseLabelTv,
      @NonNull ConstraintLayout sunriseRow, @NonNull ImageView sunsetConditionImg,
      @NonNull TextView sunsetConditionTv, @NonNull TextView sunsetLabelTv,
      @NonNull ConstraintLayout sunsetRow, @NonNull MaterialButton tenDayBt,
      @NonNull ImageView todayChancePrecipImg, @NonNull TextView todayChancePrecipTv,
      @NonNull TextView todayConditionTempTv, @NonNull ImageView todayConditionsImg,
      @NonNull TextView todayLabelTv, @NonNull ConstraintLayout todayRow,
      @NonNull ImageView tomorrowChancePrecipImg, @NonNull TextView tomorrowChancePrecipTv,
      @NonNull TextView tomorrowConditionTempTv, @NonNull ImageView tomorrowConditionsImg,
      @NonNull TextView tomorrowLabelTv, @NonNull ImageView tomorrowNightChancePrecipImg,
      @NonNull TextView tomorrowNightChancePrecipTv, @NonNull TextView tomorrowNightConditionTempTv,
      @NonNull ImageView tomorrowNightConditionsImg, @NonNull TextView tomorrowNightLabelTv,
      @NonNull ConstraintLayout tomorrowNightRow, @NonNull ConstraintLayout tomorrowRow,
      @NonNull ImageView tonightChancePrecipImg, @NonNull TextView tonightChancePrecipTv,
      @NonNull TextView tonightConditionTempTv, @NonNull ImageView tonightConditionsImg,
      @NonNull TextView tonightLabelTv, @NonNull ConstraintLayout tonightRow,
      @NonNull UnitWeatherLeadTopBinding topContainer,
      @NonNull MaterialButton viewInteractiveRadarTxt, @NonNull View weatherBlockBottomRuler,
      @NonNull View weatherBlockTopRuler, @NonNull TextView weatherConditionTv,
      @NonNull ConstraintLayout weatherConditionsRow,
      @NonNull TextView weatherLeadChancePrecipTv, @NonNull ImageView weatherLeadWillItRainIV,
      @NonNull LinearLayout weatherLeadWillItRainRoot,
      @NonNull TextView weatherLeadWillItRainTV, @NonNull MaterialButton weekendBt,
      @NonNull Space whiteRecBottomSpace, @NonNull TextView windConditionTv,
      @NonNull ImageView windConditionsImg, @NonNull TextView windLabelTv,
      @NonNull ConstraintLayout windRow) {
    // All fields are final, so each must be assigned exactly once here. The order of the
    // assignments does not matter because no field depends on another.
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.chancePrecipImg = chancePrecipImg;
    this.constraintLayout = constraintLayout;
    this.feelsLikeLabelTV = feelsLikeLabelTV;
    this.feelsLikeValueTv = feelsLikeValueTv;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineWeatherCondition = guidelineWeatherCondition;
    this.hourlyBt = hourlyBt;
    this.humidityConditionImg = humidityConditionImg;
    this.humidityConditionTv = humidityConditionTv;
    this.humidityLabelTv = humidityLabelTv;
    this.humidityRow = humidityRow;
    this.recordHighConditionImg = recordHighConditionImg;
    this.recordHighConditionTv = recordHighConditionTv;
    this.recordHighLabelTv = recordHighLabelTv;
    this.recordHighRow = recordHighRow;
    this.recordLowConditionImg = recordLowConditionImg;
    this.recordLowConditionTv = recordLowConditionTv;
    this.recordLowLabelTv = recordLowLabelTv;
    this.recordLowRow = recordLowRow;
    this.showMoreLessBt = showMoreLessBt;
    this.sunriseConditionImg = sunriseConditionImg;
    this.sunriseConditionTv = sunriseConditionTv;
    this.sunriseLabelTv = sunriseLabelTv;
    this.sunriseRow = sunriseRow;
    this.sunsetConditionImg = sunsetConditionImg;
    this.sunsetConditionTv = sunsetConditionTv;
    this.sunsetLabelTv = sunsetLabelTv;
    this.sunsetRow = sunsetRow;
    this.tenDayBt = tenDayBt;
    this.todayChancePrecipImg = todayChancePrecipImg;
    this.todayChancePrecipTv = todayChancePrecipTv;
    this.todayConditionTempTv = todayConditionTempTv;
    this.todayConditionsImg = todayConditionsImg;
    this.todayLabelTv = todayLabelTv;
    this.todayRow = todayRow;
    this.tomorrowChancePrecipImg = tomorrowChancePrecipImg;
    this.tomorrowChancePrecipTv = tomorrowChancePrecipTv;
    this.tomorrowConditionTempTv = tomorrowConditionTempTv;
    this.tomorrowConditionsImg = tomorrowConditionsImg;
    this.tomorrowLabelTv = tomorrowLabelTv;
    this.tomorrowNightChancePrecipImg = tomorrowNightChancePrecipImg;
    this.tomorrowNightChancePrecipTv = tomorrowNightChancePrecipTv;
    this.tomorrowNightConditionTempTv = tomorrowNightConditionTempTv;
    this.tomorrowNightConditionsImg = tomorrowNightConditionsImg;
    this.tomorrowNightLabelTv = tomorrowNightLabelTv;
    this.tomorrowNightRow = tomorrowNightRow;
    this.tomorrowRow = tomorrowRow;
    this.tonightChancePrecipImg = tonightChancePrecipImg;
    this.tonightChancePrecipTv = tonightChancePrecipTv;
    this.tonightConditionTempTv = tonightConditionTempTv;
    this.tonightConditionsImg = tonightConditionsImg;
    this.tonightLabelTv = tonightLabelTv;
    this.tonightRow = tonightRow;
    this.topContainer = topContainer;
    this.viewInteractiveRadarTxt = viewInteractiveRadarTxt;
    this.weatherBlockBottomRuler = weatherBlockBottomRuler;
    this.weatherBlockTopRuler = weatherBlockTopRuler;
    this.weatherConditionTv = weatherConditionTv;
    this.weatherConditionsRow = weatherConditionsRow;
    this.weatherLeadChancePrecipTv = weatherLeadChancePrecipTv;
    this.weatherLeadWillItRainIV = weatherLeadWillItRainIV;
    this.weatherLeadWillItRainRoot = weatherLeadWillItRainRoot;
    this.weatherLeadWillItRainTV = weatherLeadWillItRainTV;
    this.weekendBt = weekendBt;
    this.whiteRecBottomSpace = whiteRecBottomSpace;
    this.windConditionTv = windConditionTv;
    this.windConditionsImg = windConditionsImg;
    this.windLabelTv = windLabelTv;
    this.windRow = windRow;
  }

  /**
   * This overrides ViewBinding.getRoot with the narrower CustomFrameLayout return type, so callers
   * get the subclass without casting.
   */
  @Override
  @NonNull
  public CustomFrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_* attributes receive no parent to build layout
   * parameters from. The root comes back detached, and the caller must add it to a hierarchy.
   */
  @NonNull
  public static UnitWeatherLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called
   * directly. With a null parent and true, the call throws a NullPointerException.
   */
  @NonNull
  public static UnitWeatherLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With false it returns the inflated root, which is
    // what bind needs, while a non-null parent still supplies layout parameters. Passing true here
    // would make it return parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.unit_weather_lead, parent, false);
    // Attaching only after inflation keeps the inflated root as the value passed to bind. addView
    // with no index places the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a lookup fails, the exception reaches the caller but the
    // root stays attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries the required ids, not only one produced by inflate, so
   * it also serves a tree inflated elsewhere. That view must still be a CustomFrameLayout for the
   * final cast to pass.
   */
  @NonNull
  public static UnitWeatherLeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // The labeled block stands in for early returns. Each failed lookup breaks out with id still
    // holding the failing value, and only a full pass reaches the return inside. The first missing
    // id ends the search: with both hourlyBt and windRow absent, the error names hourlyBt and the
    // later ids are never checked.
    missingId: {
      id = R.id.backgroundIv;
      // findChildViewById walks the root's children and their subtrees and returns null when the
      // id is absent or when rootView is not a ViewGroup. In that second case this very first
      // lookup fails, and the error names backgroundIv.
      ImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.chancePrecipImg;
      ImageView chancePrecipImg = ViewBindings.findChildViewById(rootView, id);
      if (chancePrecipImg == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // If two views under the root share an id, the lookup returns the first one met in child
      // order, and only that view is bound to the field.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.feelsLikeLabelTV;
      TextView feelsLikeLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (feelsLikeLabelTV == null) {
        break missingId;
      }

      id = R.id.feelsLikeValueTv;
      TextView feelsLikeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (feelsLikeValueTv == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineWeatherCondition;
      Guideline guidelineWeatherCondition = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWeatherCondition == null) {
        break missingId;
      }

      id = R.id.hourlyBt;
      // findChildViewById is generic, so its result is cast to MaterialButton at this assignment.
      // If the layout declares another class for hourlyBt, this line throws a ClassCastException
      // instead of reaching the break. The same holds for every typed lookup here.
      MaterialButton hourlyBt = ViewBindings.findChildViewById(rootView, id);
      if (hourlyBt == null) {
        break missingId;
      }

      id = R.id.humidityConditionImg;
      ImageView humidityConditionImg = ViewBindings.findChildViewById(rootView, id);
      if (humidityConditionImg == null) {
        break missingId;
      }

      id = R.id.humidityConditionTv;
      TextView humidityConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (humidityConditionTv == null) {
        break missingId;
      }

      id = R.id.humidityLabelTv;
      TextView humidityLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (humidityLabelTv == null) {
        break missingId;
      }

      id = R.id.humidityRow;
      ConstraintLayout humidityRow = ViewBindings.findChildViewById(rootView, id);
      if (humidityRow == null) {
        break missingId;
      }

      id = R.id.recordHighConditionImg;
      ImageView recordHighConditionImg = ViewBindings.findChildViewById(rootView, id);
      if (recordHighConditionImg == null) {
        break missingId;
      }

      id = R.id.recordHighConditionTv;
      TextView recordHighConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (recordHighConditionTv == null) {
        break missingId;
      }

      id = R.id.recordHighLabelTv;
      TextView recordHighLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (recordHighLabelTv == null) {
        break missingId;
      }

      id = R.id.recordHighRow;
      ConstraintLayout recordHighRow = ViewBindings.findChildViewById(rootView, id);
      if (recordHighRow == null) {
        break missingId;
      }

      id = R.id.recordLowConditionImg;
      ImageView recordLowConditionImg = ViewBindings.findChildViewById(rootView, id);
      if (recordLowConditionImg == null) {
        break missingId;
      }

      id = R.id.recordLowConditionTv;
      TextView recordLowConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (recordLowConditionTv == null) {
        break missingId;
      }

      id = R.id.recordLowLabelTv;
      TextView recordLowLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (recordLowLabelTv == null) {
        break missingId;
      }

      id = R.id.recordLowRow;
      ConstraintLayout recordLowRow = ViewBindings.findChildViewById(rootView, id);
      if (recordLowRow == null) {
        break missingId;
      }

      id = R.id.showMoreLessBt;
      MaterialButton showMoreLessBt = ViewBindings.findChildViewById(rootView, id);
      if (showMoreLessBt == null) {
        break missingId;
      }

      id = R.id.sunriseConditionImg;
      ImageView sunriseConditionImg = ViewBindings.findChildViewById(rootView, id);
      if (sunriseConditionImg == null) {
        break missingId;
      }

      id = R.id.sunriseConditionTv;
      TextView sunriseConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (sunriseConditionTv == null) {
        break missingId;
      }

      id = R.id.sunriseLabelTv;
      TextView sunriseLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (sunriseLabelTv == null) {
        break missingId;
      }

      id = R.id.sunriseRow;
      ConstraintLayout sunriseRow = ViewBindings.findChildViewById(rootView, id);
      if (sunriseRow == null) {
        break missingId;
      }

      id = R.id.sunsetConditionImg;
      ImageView sunsetConditionImg = ViewBindings.findChildViewById(rootView, id);
      if (sunsetConditionImg == null) {
        break missingId;
      }

      id = R.id.sunsetConditionTv;
      TextView sunsetConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (sunsetConditionTv == null) {
        break missingId;
      }

      id = R.id.sunsetLabelTv;
      TextView sunsetLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (sunsetLabelTv == null) {
        break missingId;
      }

      id = R.id.sunsetRow;
      ConstraintLayout sunsetRow = ViewBindings.findChildViewById(rootView, id);
      if (sunsetRow == null) {
        break missingId;
      }

      id = R.id.tenDayBt;
      MaterialButton tenDayBt = ViewBindings.findChildViewById(rootView, id);
      if (tenDayBt == null) {
        break missingId;
      }

      id = R.id.todayChancePrecipImg;
      ImageView todayChancePrecipImg = ViewBindings.findChildViewById(rootView, id);
      if (todayChancePrecipImg == null) {
        break missingId;
      }

      id = R.id.todayChancePrecipTv;
      TextView todayChancePrecipTv = ViewBindings.findChildViewById(rootView, id);
      if (todayChancePrecipTv == null) {
        break missingId;
      }

      id = R.id.todayConditionTempTv;
      TextView todayConditionTempTv = ViewBindings.findChildViewById(rootView, id);
      if (todayConditionTempTv == null) {
        break missingId;
      }

      id = R.id.todayConditionsImg;
      ImageView todayConditionsImg = ViewBindings.findChildViewById(rootView, id);
      if (todayConditionsImg == null) {
        break missingId;
      }

      id = R.id.todayLabelTv;
      TextView todayLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (todayLabelTv == null) {
        break missingId;
      }

      id = R.id.todayRow;
      ConstraintLayout todayRow = ViewBindings.findChildViewById(rootView, id);
      if (todayRow == null) {
        break missingId;
      }

      id = R.id.tomorrowChancePrecipImg;
      ImageView tomorrowChancePrecipImg = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowChancePrecipImg == null) {
        break missingId;
      }

      id = R.id.tomorrowChancePrecipTv;
      TextView tomorrowChancePrecipTv = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowChancePrecipTv == null) {
        break missingId;
      }

      id = R.id.tomorrowConditionTempTv;
      TextView tomorrowConditionTempTv = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowConditionTempTv == null) {
        break missingId;
      }

      id = R.id.tomorrowConditionsImg;
      ImageView tomorrowConditionsImg = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowConditionsImg == null) {
        break missingId;
      }

      id = R.id.tomorrowLabelTv;
      TextView tomorrowLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowLabelTv == null) {
        break missingId;
      }

      id = R.id.tomorrowNightChancePrecipImg;
      ImageView tomorrowNightChancePrecipImg = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowNightChancePrecipImg == null) {
        break missingId;
      }

      id = R.id.tomorrowNightChancePrecipTv;
      TextView tomorrowNightChancePrecipTv = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowNightChancePrecipTv == null) {
        break missingId;
      }

      id = R.id.tomorrowNightConditionTempTv;
      TextView tomorrowNightConditionTempTv = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowNightConditionTempTv == null) {
        break missingId;
      }

      id = R.id.tomorrowNightConditionsImg;
      ImageView tomorrowNightConditionsImg = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowNightConditionsImg == null) {
        break missingId;
      }

      id = R.id.tomorrowNightLabelTv;
      TextView tomorrowNightLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowNightLabelTv == null) {
        break missingId;
      }

      id = R.id.tomorrowNightRow;
      ConstraintLayout tomorrowNightRow = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowNightRow == null) {
        break missingId;
      }

      id = R.id.tomorrowRow;
      ConstraintLayout tomorrowRow = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowRow == null) {
        break missingId;
      }

      id = R.id.tonightChancePrecipImg;
      ImageView tonightChancePrecipImg = ViewBindings.findChildViewById(rootView, id);
      if (tonightChancePrecipImg == null) {
        break missingId;
      }

      id = R.id.tonightChancePrecipTv;
      TextView tonightChancePrecipTv = ViewBindings.findChildViewById(rootView, id);
      if (tonightChancePrecipTv == null) {
        break missingId;
      }

      id = R.id.tonightConditionTempTv;
      TextView tonightConditionTempTv = ViewBindings.findChildViewById(rootView, id);
      if (tonightConditionTempTv == null) {
        break missingId;
      }

      id = R.id.tonightConditionsImg;
      ImageView tonightConditionsImg = ViewBindings.findChildViewById(rootView, id);
      if (tonightConditionsImg == null) {
        break missingId;
      }

      id = R.id.tonightLabelTv;
      TextView tonightLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (tonightLabelTv == null) {
        break missingId;
      }

      id = R.id.tonightRow;
      ConstraintLayout tonightRow = ViewBindings.findChildViewById(rootView, id);
      if (tonightRow == null) {
        break missingId;
      }

      id = R.id.topContainer;
      // This lookup is typed as plain View because the result is passed straight to
      // UnitWeatherLeadTopBinding.bind and is never stored itself.
      View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Whatever it does when its own views are
      // absent therefore happens before viewInteractiveRadarTxt and the ids after it are checked.
      UnitWeatherLeadTopBinding binding_topContainer = UnitWeatherLeadTopBinding.bind(topContainer);

      id = R.id.viewInteractiveRadarTxt;
      MaterialButton viewInteractiveRadarTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewInteractiveRadarTxt == null) {
        break missingId;
      }

      id = R.id.weatherBlockBottomRuler;
      View weatherBlockBottomRuler = ViewBindings.findChildViewById(rootView, id);
      if (weatherBlockBottomRuler == null) {
        break missingId;
      }

      id = R.id.weatherBlockTopRuler;
      View weatherBlockTopRuler = ViewBindings.findChildViewById(rootView, id);
      if (weatherBlockTopRuler == null) {
        break missingId;
      }

      id = R.id.weatherConditionTv;
      TextView weatherConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherConditionTv == null) {
        break missingId;
      }

      id = R.id.weatherConditionsRow;
      ConstraintLayout weatherConditionsRow = ViewBindings.findChildViewById(rootView, id);
      if (weatherConditionsRow == null) {
        break missingId;
      }

      // This resource name and the next three contain an underscore that the field names drop. A
      // failure message uses the resource spelling, ending in id/weatherLead_chancePrecipTv, and
      // renaming the id means changing only the R.id reference here.
      id = R.id.weatherLead_chancePrecipTv;
      TextView weatherLeadChancePrecipTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherLeadChancePrecipTv == null) {
        break missingId;
      }

      id = R.id.weatherLead_willItRainIV;
      ImageView weatherLeadWillItRainIV = ViewBindings.findChildViewById(rootView, id);
      if (weatherLeadWillItRainIV == null) {
        break missingId;
      }

      id = R.id.weatherLead_willItRainRoot;
      LinearLayout weatherLeadWillItRainRoot = ViewBindings.findChildViewById(rootView, id);
      if (weatherLeadWillItRainRoot == null) {
        break missingId;
      }

      id = R.id.weatherLead_willItRainTV;
      TextView weatherLeadWillItRainTV = ViewBindings.findChildViewById(rootView, id);
      if (weatherLeadWillItRainTV == null) {
        break missingId;
      }

      id = R.id.weekendBt;
      MaterialButton weekendBt = ViewBindings.findChildViewById(rootView, id);
      if (weekendBt == null) {
        break missingId;
      }

      id = R.id.whiteRecBottomSpace;
      Space whiteRecBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (whiteRecBottomSpace == null) {
        break missingId;
      }

      id = R.id.windConditionTv;
      TextView windConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (windConditionTv == null) {
        break missingId;
      }

      id = R.id.windConditionsImg;
      ImageView windConditionsImg = ViewBindings.findChildViewById(rootView, id);
      if (windConditionsImg == null) {
        break missingId;
      }

      id = R.id.windLabelTv;
      TextView windLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (windLabelTv == null) {
        break missingId;
      }

      id = R.id.windRow;
      ConstraintLayout windRow = ViewBindings.findChildViewById(rootView, id);
      if (windRow == null) {
        break missingId;
      }

      // This point is reached only when every lookup returned non-null. The cast of rootView
      // happens here, after all ids were found, and binding_topContainer fills the topContainer
      // slot.
      return new UnitWeatherLeadBinding((CustomFrameLayout) rootView, backgroundIv, chancePrecipImg,
          constraintLayout, feelsLikeLabelTV, feelsLikeValueTv, guidelineLeft, guidelineRight,
          guidelineWeatherCondition, hourlyBt, humidityConditionImg, humidityConditionTv,
          humidityLabelTv, humidityRow, recordHighConditionImg, recordHighConditionTv,
          recordHighLabelTv, recordHighRow, recordLowConditionImg, recordLowConditionTv,
          recordLowLabelTv, recordLowRow, showMoreLessBt, sunriseConditionImg, sunriseConditionTv,
          sunriseLabelTv, sunriseRow, sunsetConditionImg, sunsetConditionTv, sunsetLabelTv,
          sunsetRow, tenDayBt, todayChancePrecipImg, todayChancePrecipTv, todayConditionTempTv,
          todayConditionsImg, todayLabelTv, todayRow, tomorrowChancePrecipImg,
          tomorrowChancePrecipTv, tomorrowConditionTempTv, tomorrowConditionsImg, tomorrowLabelTv,
          tomorrowNightChancePrecipImg, tomorrowNightChancePrecipTv, tomorrowNightConditionTempTv,
          tomorrowNightConditionsImg, tomorrowNightLabelTv, tomorrowNightRow, tomorrowRow,
          tonightChancePrecipImg, tonightChancePrecipTv, tonightConditionTempTv,
          tonightConditionsImg, tonightLabelTv, tonightRow, binding_topContainer,
          viewInteractiveRadarTxt, weatherBlockBottomRuler, weatherBlockTopRuler,
          weatherConditionTv, weatherConditionsRow, weatherLeadChancePrecipTv,
          weatherLeadWillItRainIV, weatherLeadWillItRainRoot, weatherLeadWillItRainTV, weekendBt,
          whiteRecBottomSpace, windConditionTv, windConditionsImg, windLabelTv, windRow);
    }
    // This runs only after a break, so id holds the last id assigned, which is the one whose
    // lookup returned null. getResourceName gives it in package:type/entry form; for example, when
    // only windRow is missing, the name ends in id/windRow.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the resource name. The result is thrown as a
    // NullPointerException, so callers see the absent view's name instead of a bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
