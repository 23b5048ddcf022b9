package com.talvavel.turkmengeplesik;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int btn_correct_animation = 0x7f010012;
        public static final int btn_wrong_animation = 0x7f010019;
        public static final int close_dialog = 0x7f01001a;
        public static final int cycle_5 = 0x7f01001b;
        public static final int img_correct_animation = 0x7f010021;
        public static final int listen_animation = 0x7f010022;
        public static final int show_dialog = 0x7f010026;

        private anim() {
        }
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 0x7f030000;
        public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;
        public static final int languages_array = 0x7f030003;
        public static final int preloaded_fonts = 0x7f030004;

        private array() {
        }
    }

    public static final class color {
        public static final int black = 0x7f060021;
        public static final int blue = 0x7f060022;
        public static final int colorAccent = 0x7f060034;
        public static final int colorPrimary = 0x7f060035;
        public static final int colorPrimaryDark = 0x7f060036;
        public static final int dark_grey = 0x7f060042;
        public static final int green = 0x7f06007b;
        public static final int grey = 0x7f06007c;
        public static final int indigo = 0x7f06007f;
        public static final int light_blue = 0x7f060080;
        public static final int light_gray = 0x7f060081;
        public static final int light_green = 0x7f060082;
        public static final int light_red = 0x7f060083;
        public static final int logo_color = 0x7f060084;
        public static final int orange = 0x7f060260;
        public static final int pink = 0x7f060261;
        public static final int red = 0x7f06026b;
        public static final int text_color = 0x7f06027b;
        public static final int text_green = 0x7f06027c;
        public static final int text_indigo = 0x7f06027d;
        public static final int text_red = 0x7f06027e;
        public static final int trans_black = 0x7f060281;
        public static final int trans_white = 0x7f060282;
        public static final int violet = 0x7f060283;
        public static final int white = 0x7f060284;

        private color() {
        }
    }

    public static final class drawable {
        public static final int action = 0x7f080056;
        public static final int body_parts = 0x7f08005b;
        public static final int btn_back_correct = 0x7f08005c;
        public static final int btn_back_flip = 0x7f08005d;
        public static final int btn_back_normal = 0x7f08005e;
        public static final int btn_back_wrong = 0x7f08005f;
        public static final int celebration = 0x7f080068;
        public static final int chn_flag = 0x7f080069;
        public static final int circular_chn_flag = 0x7f08006a;
        public static final int circular_eng_flag = 0x7f08006b;
        public static final int circular_tm_flag = 0x7f08006c;
        public static final int colors = 0x7f08006d;
        public static final int countries = 0x7f080081;
        public static final int date = 0x7f080082;
        public static final int dating = 0x7f080083;
        public static final int directions = 0x7f080089;
        public static final int emergency = 0x7f08008a;
        public static final int family = 0x7f08008b;
        public static final int feeling_sick = 0x7f08008c;
        public static final int general = 0x7f08008d;
        public static final int greetings = 0x7f080092;
        public static final int horizontal_progress_bar_background = 0x7f080093;
        public static final int hotel = 0x7f080094;
        public static final int ic_baseline_book_24 = 0x7f080095;
        public static final int ic_baseline_check_24 = 0x7f080096;
        public static final int ic_baseline_close_24 = 0x7f080097;
        public static final int ic_baseline_close_white = 0x7f080098;
        public static final int ic_baseline_content_copy_24 = 0x7f080099;
        public static final int ic_baseline_error_outline_24 = 0x7f08009a;
        public static final int ic_baseline_favorite_24 = 0x7f08009b;
        public static final int ic_baseline_favorite_border_24 = 0x7f08009c;
        public static final int ic_baseline_favorite_border_black_24 = 0x7f08009d;
        public static final int ic_baseline_favorite_red = 0x7f08009e;
        public static final int ic_baseline_highlight_off_24 = 0x7f08009f;
        public static final int ic_baseline_history_24 = 0x7f0800a0;
        public static final int ic_baseline_language_24 = 0x7f0800a1;
        public static final int ic_baseline_loop_24 = 0x7f0800a2;
        public static final int ic_baseline_navigate_before_24 = 0x7f0800a3;
        public static final int ic_baseline_navigate_next_24 = 0x7f0800a4;
        public static final int ic_baseline_school_24 = 0x7f0800a5;
        public static final int ic_baseline_share_24 = 0x7f0800a6;
        public static final int ic_baseline_star_24 = 0x7f0800a7;
        public static final int ic_baseline_thumb_down_24 = 0x7f0800a8;
        public static final int ic_baseline_thumb_up_24 = 0x7f0800a9;
        public static final int ic_baseline_volume_off_24 = 0x7f0800aa;
        public static final int ic_baseline_volume_up_24 = 0x7f0800ab;
        public static final int ic_baseline_volume_up_white = 0x7f0800ac;
        public static final int ic_dialog_close_background = 0x7f0800ae;
        public static final int ic_dialog_first_test = 0x7f0800af;
        public static final int ic_dialog_flash_cards = 0x7f0800b0;
        public static final int ic_dialog_learn = 0x7f0800b1;
        public static final int ic_dialog_second_test = 0x7f0800b2;
        public static final int ic_launcher_background = 0x7f0800b4;
        public static final int ic_launcher_foreground = 0x7f0800b5;
        public static final int launcher_screen_with_logo = 0x7f0800bd;
        public static final int loading_logo_image = 0x7f0800be;
        public static final int numbers = 0x7f0800e8;
        public static final int provinces = 0x7f0800e9;
        public static final int public_place = 0x7f0800ea;
        public static final int questions = 0x7f0800eb;
        public static final int restaurant = 0x7f0800ec;
        public static final int shopping_centr = 0x7f0800ed;
        public static final int sport = 0x7f0800ee;
        public static final int tm_flag = 0x7f0800f1;
        public static final int transport = 0x7f0800f4;
        public static final int uk_flag = 0x7f0800f5;

        private drawable() {
        }
    }

    public static final class font {
        public static final int roboto = 0x7f090000;
        public static final int roboto_italic = 0x7f090001;
        public static final int roboto_medium = 0x7f090002;

        private font() {
        }
    }

    public static final class id {
        public static final int adView = 0x7f0a0046;
        public static final int bottom_sheet_cancel_text = 0x7f0a0064;
        public static final int bottom_sheet_exit_text = 0x7f0a0065;
        public static final int button_flip_card = 0x7f0a0070;
        public static final int button_next_card = 0x7f0a0071;
        public static final int button_prev_card = 0x7f0a0072;
        public static final int card_container = 0x7f0a0076;
        public static final int choice_dialog_close_image = 0x7f0a0087;
        public static final int choice_dialog_flash = 0x7f0a0088;
        public static final int choice_dialog_flash_image = 0x7f0a0089;
        public static final int choice_dialog_flash_text = 0x7f0a008a;
        public static final int choice_dialog_learn = 0x7f0a008b;
        public static final int choice_dialog_learn_image = 0x7f0a008c;
        public static final int choice_dialog_learn_text = 0x7f0a008d;
        public static final int choice_dialog_test_1 = 0x7f0a008e;
        public static final int choice_dialog_test_1_image = 0x7f0a008f;
        public static final int choice_dialog_test_1_text = 0x7f0a0090;
        public static final int choice_dialog_test_2 = 0x7f0a0091;
        public static final int choice_dialog_test_2_image = 0x7f0a0092;
        public static final int choice_dialog_test_2_text = 0x7f0a0093;
        public static final int clean_all_viewed = 0x7f0a0096;
        public static final int container = 0x7f0a00a0;
        public static final int container_cards = 0x7f0a00a1;
        public static final int coordinator_container_cards = 0x7f0a00a7;
        public static final int dialog_card_container = 0x7f0a00bd;
        public static final int dialog_close_image = 0x7f0a00be;
        public static final int dialog_copy_image = 0x7f0a00bf;
        public static final int dialog_like_image = 0x7f0a00c0;
        public static final int dialog_listen_image = 0x7f0a00c1;
        public static final int dialog_share_image = 0x7f0a00c2;
        public static final int dialog_text_lang_1 = 0x7f0a00c3;
        public static final int dialog_text_lang_2 = 0x7f0a00c4;
        public static final int dialog_text_lang_3 = 0x7f0a00c5;
        public static final int dialog_text_transcription = 0x7f0a00c6;
        public static final int dictionary_search_view = 0x7f0a00c7;
        public static final int drawer_layout = 0x7f0a00d7;
        public static final int exit_bottom_native = 0x7f0a00e8;
        public static final int exit_bottom_sheet_container = 0x7f0a00e9;
        public static final int first_test_app_bar = 0x7f0a00f1;
        public static final int first_test_container_card = 0x7f0a00f2;
        public static final int first_test_container_cards = 0x7f0a00f3;
        public static final int first_test_correct_text = 0x7f0a00f4;
        public static final int first_test_dialog_again = 0x7f0a00f5;
        public static final int first_test_dialog_back = 0x7f0a00f6;
        public static final int first_test_dialog_correct_text = 0x7f0a00f7;
        public static final int first_test_dialog_score_text = 0x7f0a00f8;
        public static final int first_test_dialog_title_container = 0x7f0a00f9;
        public static final int first_test_dialog_title_icon = 0x7f0a00fa;
        public static final int first_test_dialog_title_text = 0x7f0a00fb;
        public static final int first_test_dialog_wrong_text = 0x7f0a00fc;
        public static final int first_test_first_text = 0x7f0a00fd;
        public static final int first_test_fourth_text = 0x7f0a00fe;
        public static final int first_test_listen_image = 0x7f0a00ff;
        public static final int first_test_listen_image_container = 0x7f0a0100;
        public static final int first_test_second_text = 0x7f0a0101;
        public static final int first_test_text_on_card = 0x7f0a0102;
        public static final int first_test_text_transcription = 0x7f0a0103;
        public static final int first_test_third_text = 0x7f0a0104;
        public static final int first_test_toolbar = 0x7f0a0105;
        public static final int first_test_wrong_text = 0x7f0a0106;
        public static final int flip_card_container_frame = 0x7f0a010e;
        public static final int flip_card_image_container_card = 0x7f0a010f;
        public static final int flip_card_listen_image = 0x7f0a0110;
        public static final int flip_card_listen_image_container = 0x7f0a0111;
        public static final int flip_card_text_container = 0x7f0a0112;
        public static final int flip_card_text_container_card = 0x7f0a0113;
        public static final int flip_card_text_for_learn = 0x7f0a0114;
        public static final int flip_card_text_transcription = 0x7f0a0115;
        public static final int flip_card_text_turkmen = 0x7f0a0116;
        public static final int flip_cards_app_bar = 0x7f0a0117;
        public static final int flip_cards_toolbar = 0x7f0a0118;
        public static final int img_1 = 0x7f0a0135;
        public static final int img_2 = 0x7f0a0136;
        public static final int item_icon = 0x7f0a013d;
        public static final int language = 0x7f0a0142;
        public static final int learn_phrase_app_bar = 0x7f0a0144;
        public static final int learn_phrase_card_container = 0x7f0a0145;
        public static final int learn_phrase_copy_image = 0x7f0a0146;
        public static final int learn_phrase_language = 0x7f0a0147;
        public static final int learn_phrase_like_image = 0x7f0a0148;
        public static final int learn_phrase_linear_container = 0x7f0a0149;
        public static final int learn_phrase_listen_image = 0x7f0a014a;
        public static final int learn_phrase_share_image = 0x7f0a014b;
        public static final int learn_phrase_text_arabic = 0x7f0a014c;
        public static final int learn_phrase_text_russian = 0x7f0a014d;
        public static final int learn_phrase_text_transcription = 0x7f0a014e;
        public static final int learn_phrase_text_turkmen = 0x7f0a014f;
        public static final int learn_phrase_toolbar = 0x7f0a0150;
        public static final int lv_item = 0x7f0a015a;
        public static final int main_app_bar = 0x7f0a015b;
        public static final int main_card_container = 0x7f0a015c;
        public static final int main_toolbar = 0x7f0a015d;
        public static final int menu_communicate = 0x7f0a0176;
        public static final int menu_names = 0x7f0a0177;
        public static final int menu_settings = 0x7f0a0178;
        public static final int nav_dictionary = 0x7f0a019c;
        public static final int nav_error_msg = 0x7f0a019d;
        public static final int nav_history = 0x7f0a019e;
        public static final int nav_language = 0x7f0a019f;
        public static final int nav_liked = 0x7f0a01a0;
        public static final int nav_rate_app = 0x7f0a01a1;
        public static final int nav_share_app = 0x7f0a01a2;
        public static final int nav_titles = 0x7f0a01a3;
        public static final int nav_view = 0x7f0a01a4;
        public static final int no_name_layout = 0x7f0a01b1;
        public static final int no_story_image = 0x7f0a01b2;
        public static final int no_story_text = 0x7f0a01b3;
        public static final int no_viewed_layout = 0x7f0a01b4;
        public static final int progress_bar_dictionary = 0x7f0a01d0;
        public static final int recycler_dictionary = 0x7f0a01d7;
        public static final int recycler_learn_phrase = 0x7f0a01d8;
        public static final int recycler_view_liked_words = 0x7f0a01d9;
        public static final int recycler_view_viewed_words = 0x7f0a01da;
        public static final int recycler_words = 0x7f0a01db;
        public static final int rv_item_delete = 0x7f0a01e4;
        public static final int rv_item_flag = 0x7f0a01e5;
        public static final int rv_item_like = 0x7f0a01e6;
        public static final int rv_item_text = 0x7f0a01e7;
        public static final int searchView_container = 0x7f0a01f2;
        public static final int searchView_flag_container = 0x7f0a01f3;
        public static final int searchView_item_flag = 0x7f0a01f4;
        public static final int second_test_app_bar = 0x7f0a01ff;
        public static final int second_test_container_card = 0x7f0a0200;
        public static final int second_test_container_cards = 0x7f0a0201;
        public static final int second_test_correct_text = 0x7f0a0202;
        public static final int second_test_first_text = 0x7f0a0203;
        public static final int second_test_fourth_text = 0x7f0a0204;
        public static final int second_test_second_text = 0x7f0a0205;
        public static final int second_test_text_on_card = 0x7f0a0206;
        public static final int second_test_third_text = 0x7f0a0207;
        public static final int second_test_toolbar = 0x7f0a0208;
        public static final int second_test_wrong_text = 0x7f0a0209;
        public static final int sound_item = 0x7f0a021c;
        public static final int tabs_main = 0x7f0a0236;
        public static final int test_language = 0x7f0a0246;
        public static final int text_container = 0x7f0a0250;
        public static final int text_russian = 0x7f0a0254;
        public static final int text_turkmen = 0x7f0a0255;
        public static final int viewPager_main = 0x7f0a0272;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_flip_cards = 0x7f0d001c;
        public static final int activity_learn_phrase = 0x7f0d001d;
        public static final int activity_main = 0x7f0d001e;
        public static final int activity_phrase_first_test = 0x7f0d001f;
        public static final int activity_phrase_second_test = 0x7f0d0020;
        public static final int bottom_sheet_exit_layout = 0x7f0d0021;
        public static final int dialog_alert_play_again = 0x7f0d0034;
        public static final int dialog_show_choice = 0x7f0d0035;
        public static final int dialog_show_phrase = 0x7f0d0036;
        public static final int draver_activity = 0x7f0d0037;
        public static final int fragment_dictionary = 0x7f0d0038;
        public static final int fragment_liked = 0x7f0d0039;
        public static final int fragment_main = 0x7f0d003a;
        public static final int fragment_viewed = 0x7f0d003b;
        public static final int native_ads_item = 0x7f0d006e;
        public static final int recycler_view_dictionary_item = 0x7f0d0075;
        public static final int recycler_view_learn_phrase_item = 0x7f0d0076;
        public static final int recycler_view_liked_item = 0x7f0d0077;
        public static final int recycler_view_main_item = 0x7f0d0078;
        public static final int recycler_view_viewed_item = 0x7f0d0079;

        private layout() {
        }
    }

    public static final class menu {
        public static final int drawer_menu = 0x7f0e0000;
        public static final int first_test_menu = 0x7f0e0001;
        public static final int flip_cards_menu = 0x7f0e0002;
        public static final int fragment_viewed_menu = 0x7f0e0003;
        public static final int learn_phrase_menu = 0x7f0e0004;
        public static final int main = 0x7f0e0005;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_foreground = 0x7f0f0001;
        public static final int ic_launcher_round = 0x7f0f0002;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int sound_correct = 0x7f110000;
        public static final int sound_incorrect = 0x7f110001;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f12001c;
        public static final int back_text = 0x7f12001e;
        public static final int back_to_topics = 0x7f12001f;
        public static final int bad_result = 0x7f120020;
        public static final int banner_ad_unit_id = 0x7f120021;
        public static final int cancel = 0x7f120024;
        public static final int cancel_text = 0x7f120025;
        public static final int copied = 0x7f12003d;
        public static final int correct_result = 0x7f12003f;
        public static final int dictionary = 0x7f120040;
        public static final int email_body = 0x7f120041;
        public static final int email_subject = 0x7f120042;
        public static final int error_message = 0x7f120044;
        public static final int exit_native_ad_unit_id = 0x7f120045;
        public static final int exit_question = 0x7f120046;
        public static final int exit_text = 0x7f120047;
        public static final int favorite = 0x7f12004e;
        public static final int first_test = 0x7f12004f;
        public static final int flash_cards = 0x7f120050;
        public static final int flip_text = 0x7f120051;
        public static final int good_result = 0x7f120052;
        public static final int history = 0x7f120054;
        public static final int inter_ad_unit_id = 0x7f120056;
        public static final int learn_text = 0x7f120059;
        public static final int navigation_drawer_close = 0x7f1200a1;
        public static final int navigation_drawer_open = 0x7f1200a2;
        public static final int next_text = 0x7f1200a3;
        public static final int no_favorite_word = 0x7f1200a4;
        public static final int no_viewed_word = 0x7f1200a5;
        public static final int ok_text = 0x7f1200ad;
        public static final int rate_app = 0x7f1200b3;
        public static final int remove_all_viewed = 0x7f1200b4;
        public static final int score_result = 0x7f1200bc;
        public static final int search = 0x7f1200bd;
        public static final int second_test = 0x7f1200bf;
        public static final int sections = 0x7f1200c0;
        public static final int set_language = 0x7f1200c1;
        public static final int share = 0x7f1200c2;
        public static final int share_app = 0x7f1200c3;
        public static final int test_again = 0x7f1200c5;
        public static final int word_added = 0x7f1200c6;
        public static final int word_removed = 0x7f1200c7;
        public static final int wrong_result = 0x7f1200c8;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_AppBarOverlay = 0x7f130008;
        public static final int AppTheme_PopupOverlay = 0x7f130009;
        public static final int ShowDialogAnimation = 0x7f130177;
        public static final int SplashScreenTheme = 0x7f130178;
        public static final int Theme_TurkmenChinesePhrasebook = 0x7f130262;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f150000;
        public static final int data_extraction_rules = 0x7f150001;

        private xml() {
        }
    }
}
