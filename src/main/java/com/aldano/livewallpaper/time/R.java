package com.aldano.livewallpaper.time;

public final class R {
    public static final class array {
        public static final int background_entries=0x7f050008;
        public static final int beeNum_entries=0x7f050005;
        public static final int birdDirection_entries=0x7f050007;
        public static final int birdNum_entries=0x7f050006;
        public static final int bubbleColor_entries=0x7f050000;
        public static final int bubbleNum_entries=0x7f050002;
        public static final int bubbleSpeed_entries=0x7f050001;
        public static final int bubbleType_entries=0x7f050003;
        public static final int cloud_entries=0x7f050004;
        public static final int values=0x7f050009;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int padding_large=0x7f060002;
        public static final int padding_medium=0x7f060001;
        public static final int padding_small=0x7f060000;
    }
    public static final class drawable {
        public static final int ic_action_search=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int thumbnail=0x7f020003;
    }
    public static final class id {
        public static final int TextView1=0x7f090002;
        public static final int adview=0x7f090001;
        public static final int bubbleSetting=0x7f090005;
        public static final int goSetting=0x7f090004;
        public static final int line=0x7f090003;
        public static final int main=0x7f090000;
        public static final int main_layout=0x7f090007;
        public static final int moreEsunyApp=0x7f090006;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int tablayout=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f070002;
        public static final int background=0x7f070028;
        public static final int backgroundSelect=0x7f070029;
        public static final int backgroundSelect_summary=0x7f07002b;
        public static final int backgroundSelect_title=0x7f07002a;
        public static final int beeNum=0x7f070022;
        public static final int beeNumSelect_title=0x7f070024;
        public static final int beeNum_summary=0x7f070025;
        public static final int bee_title=0x7f070023;
        public static final int birdDirection=0x7f07001f;
        public static final int birdDirectionSelect_title=0x7f070020;
        public static final int birdDirection_summary=0x7f070021;
        public static final int birdNum=0x7f07001b;
        public static final int birdNumSelect_title=0x7f07001d;
        public static final int birdNum_summary=0x7f07001e;
        public static final int bird_title=0x7f07001c;
        public static final int bubble=0x7f070006;
        public static final int bubbleColor=0x7f070007;
        public static final int bubbleColor_summary=0x7f070009;
        public static final int bubbleColor_title=0x7f070008;
        public static final int bubbleNum=0x7f07000c;
        public static final int bubbleNum_title=0x7f07000d;
        public static final int bubbleSetting=0x7f07002f;
        public static final int bubbleSpeed=0x7f07000a;
        public static final int bubbleSpeed_title=0x7f07000b;
        public static final int bubbleType=0x7f07000e;
        public static final int bubbleType_summary=0x7f070010;
        public static final int bubbleType_title=0x7f07000f;
        public static final int cloud=0x7f070018;
        public static final int cloudSelect_title=0x7f07001a;
        public static final int cloud_title=0x7f070019;
        public static final int couter=0x7f070012;
        public static final int couter_summary=0x7f070014;
        public static final int couter_title=0x7f070013;
        public static final int description=0x7f070001;
        public static final int game=0x7f070011;
        public static final int goSetting=0x7f07002d;
        public static final int goSettingMes=0x7f07002e;
        public static final int hello=0x7f070000;
        public static final int moreEsunyApp=0x7f070030;
        public static final int pointDown=0x7f070015;
        public static final int pointDown_summary=0x7f070017;
        public static final int pointDown_title=0x7f070016;
        public static final int pointNumName=0x7f07002c;
        public static final int settings=0x7f070005;
        public static final int settingsTab=0x7f070003;
        public static final int useRealTime=0x7f070026;
        public static final int useRealTime_title=0x7f070027;
        public static final int wallpaper_settings=0x7f070004;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
    }
    public static final class xml {
        public static final int livewallpaper=0x7f040000;
        public static final int settings=0x7f040001;
    }
}
