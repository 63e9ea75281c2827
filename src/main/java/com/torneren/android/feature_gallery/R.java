package com.torneren.android.feature_gallery;

public final class R {
  public static final class dimen {
    public static int gallery_detail_appbar_icon_size = 0x7f070124;

    public static int gallery_detail_appbar_padding = 0x7f070125;

    public static int gallery_item_margin_side = 0x7f070126;

    public static int gallery_item_margin_top = 0x7f070127;

    public static int gallery_item_padding_bottom = 0x7f070128;

    public static int gallery_recommended_img_width = 0x7f07012b;
  }

  public static final class id {
    public static int appbarLayout = 0x7f0b0082;

    public static int galleryAppbarClose = 0x7f0b029f;

    public static int galleryAppbarShare = 0x7f0b02a0;

    public static int galleryAppbarTitle = 0x7f0b02a1;

    public static int galleryBottomMarginSpacer = 0x7f0b02a2;

    public static int gallerySlideGuidelineLeft = 0x7f0b02a3;

    public static int gallerySlideGuidelineRight = 0x7f0b02a4;

    public static int gallerySlide_topHeader = 0x7f0b02a5;

    public static int gallery_top_half = 0x7f0b02a6;

    public static int mainContentContainer = 0x7f0b033f;

    public static int progressBar = 0x7f0b0482;

    public static int recGalleryImage = 0x7f0b0495;

    public static int recGallerySlideCount = 0x7f0b0496;

    public static int recGalleryTitle = 0x7f0b0497;

    public static int slideButton = 0x7f0b0502;

    public static int slideCaption = 0x7f0b0503;

    public static int slideCopyright = 0x7f0b0506;

    public static int slideCount = 0x7f0b0507;

    public static int slideRecycler = 0x7f0b050b;

    public static int slideTitle = 0x7f0b050c;
  }

  public static final class layout {
    public static int activity_browse_gallery = 0x7f0e001d;

    public static int gallery_recommended_item = 0x7f0e009f;

    public static int gallery_slide = 0x7f0e00a0;
  }
}
