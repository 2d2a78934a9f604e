package com.belsaren.ziarataleyasin;

public final class R {
    public static final class anim {
        public static final int anim_down=0x7f040000;
        public static final int anim_up=0x7f040001;
        public static final int animactivity=0x7f040002;
        public static final int animactivity2=0x7f040003;
        public static final int fade_in=0x7f040004;
        public static final int fade_out=0x7f040005;
        public static final int flesh=0x7f040006;
        public static final int fleshorientation=0x7f040007;
        public static final int helpapp=0x7f040008;
        public static final int mahvshodanin=0x7f040009;
        public static final int mahvshodanout=0x7f04000a;
        public static final int push_right_in=0x7f04000b;
        public static final int push_right_out=0x7f04000c;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int greenEnd=0x7f060002;
        public static final int greenMid=0x7f060001;
        public static final int greenStart=0x7f060000;
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        public static final int aboutdoa=0x7f020001;
        public static final int aboutdoapush=0x7f020002;
        public static final int abouthelp=0x7f020003;
        public static final int abouthelppush=0x7f020004;
        public static final int aboutmain=0x7f020005;
        public static final int aboutme=0x7f020006;
        public static final int aboutmepush=0x7f020007;
        public static final int aboutpush=0x7f020008;
        public static final int btnabout=0x7f020009;
        public static final int btnaboutdoa=0x7f02000a;
        public static final int btnabouthelp=0x7f02000b;
        public static final int btnaboutme=0x7f02000c;
        public static final int btnchangefont=0x7f02000d;
        public static final int btnchangefontorientation=0x7f02000e;
        public static final int btnchangesound=0x7f02000f;
        public static final int btncoment=0x7f020010;
        public static final int btnfontdecrease=0x7f020011;
        public static final int btnfontincrease=0x7f020012;
        public static final int btnhelpmony=0x7f020013;
        public static final int btnmediaplayer=0x7f020014;
        public static final int btnone=0x7f020015;
        public static final int btnsendapk=0x7f020016;
        public static final int btntranslate=0x7f020017;
        public static final int button_selector=0x7f020018;
        public static final int change_font=0x7f020019;
        public static final int change_fontorientation=0x7f02001a;
        public static final int change_fontpush=0x7f02001b;
        public static final int change_fontpushorientation=0x7f02001c;
        public static final int change_sound=0x7f02001d;
        public static final int change_soundpush=0x7f02001e;
        public static final int circlebutton=0x7f02001f;
        public static final int coment=0x7f020020;
        public static final int comentpush=0x7f020021;
        public static final int decreasemain=0x7f020022;
        public static final int decreasepush=0x7f020023;
        public static final int donaionbackgroundorientation=0x7f020024;
        public static final int donationbackgrond=0x7f020025;
        public static final int empty=0x7f020026;
        public static final int frameaboutmain=0x7f020027;
        public static final int frameaboutmainorientation=0x7f020028;
        public static final int green_progress=0x7f020029;
        public static final int helpfleshsond=0x7f02002a;
        public static final int helpmony=0x7f02002b;
        public static final int helpmonypush=0x7f02002c;
        public static final int icon=0x7f02002d;
        public static final int increasemain=0x7f02002e;
        public static final int increasepush=0x7f02002f;
        public static final int main_bkg=0x7f020030;
        public static final int mainorientation_bkg=0x7f020031;
        public static final int mainorientationtop=0x7f020032;
        public static final int maintop=0x7f020033;
        public static final int mediaplayerplay=0x7f020034;
        public static final int mediaplayerpuse=0x7f020035;
        public static final int my_list_selector=0x7f020036;
        public static final int one=0x7f020037;
        public static final int onepush=0x7f020038;
        public static final int pressed=0x7f020039;
        public static final int selector=0x7f02003a;
        public static final int selector_around=0x7f02003b;
        public static final int selectsoundfontflowerlamp=0x7f02003c;
        public static final int selectsoundfontflowerlamporientation=0x7f02003d;
        public static final int selectsoundfontframe=0x7f02003e;
        public static final int selectsoundfontframeorientation=0x7f02003f;
        public static final int sendapk=0x7f020040;
        public static final int sendapkpush=0x7f020041;
        public static final int splashmain=0x7f020042;
        public static final int splashmainorientation=0x7f020043;
        public static final int textviewbackground=0x7f020044;
        public static final int textviewbackgroundorientation=0x7f020045;
        public static final int toast=0x7f020046;
        public static final int translatemain=0x7f020047;
        public static final int translatepush=0x7f020048;
    }
    public static final class id {
        public static final int H_scrollview=0x7f090035;
        public static final int Linbuttons=0x7f090013;
        public static final int Linfont=0x7f090027;
        public static final int Linhelp=0x7f090033;
        public static final int Linsound=0x7f09002e;
        public static final int btnchangefont=0x7f090023;
        public static final int btnchangesound=0x7f090024;
        public static final int btnfontAlQalam=0x7f09002d;
        public static final int btnfontarabiislamic=0x7f09002a;
        public static final int btnfontarabime_quran=0x7f090029;
        public static final int btnfontarabitaha=0x7f09002c;
        public static final int btnfontfar_naskh=0x7f09002b;
        public static final int btnfontfarsi=0x7f090028;
        public static final int btnokhelpshow=0x7f090020;
        public static final int btnpayment1=0x7f090009;
        public static final int btnpayment10=0x7f09000c;
        public static final int btnpayment2=0x7f09000a;
        public static final int btnpayment5=0x7f09000b;
        public static final int btnsoundarabi=0x7f090031;
        public static final int btnsoundfarahmand2=0x7f09002f;
        public static final int btnsoundmahdisedqi=0x7f090032;
        public static final int btnsoundsamavati=0x7f090030;
        public static final int button=0x7f090037;
        public static final int button2=0x7f090036;
        public static final int cur_pg_tv=0x7f09001b;
        public static final int donate=0x7f090008;
        public static final int ivabout=0x7f090018;
        public static final int ivaboutdoa=0x7f090005;
        public static final int ivaboutus=0x7f090004;
        public static final int ivcoment=0x7f090007;
        public static final int ivfontdecrease=0x7f090014;
        public static final int ivfontincrease=0x7f090015;
        public static final int ivhelpapp=0x7f090003;
        public static final int ivhelpflesh=0x7f09001f;
        public static final int ivmediaplayer=0x7f090016;
        public static final int ivshare=0x7f090006;
        public static final int ivtranslate=0x7f090017;
        public static final int layout_root=0x7f090019;
        public static final int linearLayout=0x7f09001d;
        public static final int linhelpflesh=0x7f09001e;
        public static final int listviewdoa=0x7f090011;
        public static final int maintop=0x7f090012;
        public static final int place=0x7f09000d;
        public static final int placeabout=0x7f090001;
        public static final int progress_bar=0x7f09001c;
        public static final int relativelayoutmain=0x7f090010;
        public static final int scrollView=0x7f090000;
        public static final int scrollView2=0x7f090026;
        public static final int splashlayout=0x7f090038;
        public static final int textView=0x7f090034;
        public static final int textViewfont=0x7f090022;
        public static final int textViewsound=0x7f090025;
        public static final int tv1=0x7f09001a;
        public static final int tvArabic=0x7f09000e;
        public static final int tvPersion=0x7f09000f;
        public static final int tvhelp=0x7f090021;
        public static final int txtabout=0x7f090002;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int aboutorientation=0x7f030001;
        public static final int aboutorientationtablet=0x7f030002;
        public static final int abouttablet=0x7f030003;
        public static final int donate=0x7f030004;
        public static final int donateorientation=0x7f030005;
        public static final int listview=0x7f030006;
        public static final int main=0x7f030007;
        public static final int maintablet=0x7f030008;
        public static final int myprogressdialog=0x7f030009;
        public static final int overlay_view=0x7f03000a;
        public static final int selectsound=0x7f03000b;
        public static final int selectsoundorientation=0x7f03000c;
        public static final int splash=0x7f03000d;
        public static final int splashorientation=0x7f03000e;
    }
    public static final class raw {
        public static final int farahmand2=0x7f050000;
        public static final int halvaji=0x7f050001;
        public static final int mahdisedqi=0x7f050002;
        public static final int samavati=0x7f050003;
    }
    public static final class string {
        public static final int aboutdoa=0x7f07000a;
        public static final int aboutus=0x7f07000b;
        public static final int app_name=0x7f070000;
        public static final int button_title_11=0x7f070001;
        public static final int button_title_12=0x7f070002;
        public static final int button_title_13=0x7f070003;
        public static final int button_title_14=0x7f070004;
        public static final int helpapp=0x7f07000c;
        public static final int selectsoundfonthelp=0x7f070009;
        public static final int showcase=0x7f070008;
        public static final int toastexit=0x7f070006;
        public static final int toastsplash=0x7f070005;
        public static final int toasyaali=0x7f070007;
    }
    public static final class style {
        public static final int CustomButtonStyle=0x7f080001;
        public static final int Theme_Transparent=0x7f080000;
        public static final int selectedsound=0x7f080002;
    }
}
