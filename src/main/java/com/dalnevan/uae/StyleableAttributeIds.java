package com.dalnevan.uae;

public final class StyleableAttributeIds {

	public static final int[] VirginPaymentView = R.styleable.VirginPaymentView;
	public static final int[] GreenSwitch = R.styleable.GreenSwitch;

	public static final int[] EMPTY_ATTRS_1 = {
	};
	public static final int[] EMPTY_ATTRS_2 = {
	};
	public static final int[] ATTR_16842931 = {
		16842931
	};
	public static final int[] ATTR_16843071 = {
		16843071
	};
	public static final int[] EMPTY_ATTRS_3 = {
	};
	public static final int[] ATTRS_2130968677_TO_2130970361 = {
		2130968677,
		2130968686,
		2130968865,
		2130969265,
		2130970209,
		2130970361,
	};
	public static final int[] ATTRS_2130969123_TO_2130969324 = {
		2130969123,
		2130969324,
	};
	public static final int[] ATTRS_2130968633_TO_2130968635 = {
		2130968633,
		2130968635,
	};
	public static final int[] ATTRS_16842755_TO_2130970249 = {
		16842755,
		2130968595,
		2130969024,
		2130969025,
		2130970249,
	};
	public static final int[] ATTR_2130968647 = {
		2130968647,
	};
	public static final int[] EMPTY_ATTRS_4 = {
	};
	public static final int[] ATTRS_16843036_TO_16843533 = {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533,
	};
	public static final int[] ATTRS_16842960_TO_16843161 = {
		16842960,
		16843161,
	};
	public static final int[] ATTRS_16843161_TO_16843851 = {
		16843161,
		16843849,
		16843850,
		16843851,
	};
	public static final int[] EMPTY_ATTRS_5 = {
	};
	public static final int[] ATTRS_2130970158_TO_2130970164 = {
		2130970158,
		2130970159,
		2130970163,
		2130970164,
	};
	public static final int[] ATTRS_2130969460_TO_2130969462 = {
		2130969460,
		2130969461,
		2130969462,
	};
	public static final int[] EMPTY_ATTRS_6 = {
	};
	public static final int[] ATTRS_16843033_TO_2130970344 = {
		16843033,
		2130970145,
		2130970343,
		2130970344,
	};
	public static final int[] ATTRS_16843074_TO_2130970338 = {
		16843074,
		2130970336,
		2130970337,
		2130970338,
	};
	public static final int[] ATTRS_16842804_TO_16843667 = {
		16842804,
		16843117,
		16843118,
		16843119,
		16843120,
		16843666,
		16843667,
	};
	public static final int[] EMPTY_ATTRS_7 = {
	};
	public static final int[] EMPTY_ATTRS_8 = {
	};
	public static final int[] ATTRS_2130970046_TO_2130970047 = {
		2130970046,
		2130970047,
	};
	public static final int[] ATTR_2130969602 = {
		2130969602,
	};
	public static final int[] EMPTY_ATTRS_9 = {
	};
	public static final int[] EMPTY_ATTRS_10 = {
	};
	public static final int[] ATTRS_2130969605_TO_2130969616 = {
		2130969605,
		2130969606,
		2130969607,
		2130969608,
		2130969609,
		2130969610,
		2130969611,
		2130969612,
		2130969613,
		2130969614,
		2130969615,
		2130969616,
	};
	public static final int[] ATTRS_2130969634_TO_2130969669_OF_SIX = {
		2130969634,
		2130969640,
		2130969641,
		2130969648,
		2130969668,
		2130969669,
	};
	public static final int[] EMPTY_ATTRS_11 = {
	};
	public static final int[] ATTRS_2130969603_TO_2130969669 = {
		2130969603,
		2130969604,
		2130969634,
		2130969638,
		2130969639,
		2130969668,
		2130969669,
	};
	public static final int[] ATTRS_2130969634_TO_2130969669_OF_THREE = {
		2130969634,
		2130969668,
		2130969669,
	};
	public static final int[] EMPTY_ATTRS_12 = {
	};
	public static final int[] ATTRS_16843072_TO_2130970043 = {
		16843072,
		2130968955,
		2130969337,
		2130970035,
		2130970043,
	};
	public static final int[] EMPTY_ATTRS_13 = {
	};
	public static final int[] ATTRS_2130968663_TO_2130970051 = {
		2130968663,
		2130970048,
		2130970049,
		2130970050,
		2130970051,
	};
	public static final int[] ATTR_2130968643 = {
		2130968643,
	};
	public static final int[] EMPTY_ATTRS_14 = {
	};
	public static final int[] ATTRS_2130968779_TO_2130970100 = {
		2130968779,
		2130970100,
	};
	public static final int[] ATTRS_2130969600_TO_2130969601 = {
		2130969600,
		2130969601,
	};
	public static final int[] ATTR_2130969663 = {
		2130969663,
	};
	public static final int[] ATTRS_2130969942_TO_2130970086 = {
		2130969942,
		2130970086,
	};
	public static final int[] EMPTY_ATTRS_15 = {
	};
	public static final int[] ATTRS_2130968788_TO_2130968798 = {
		2130968788,
		2130968789,
		2130968790,
		2130968791,
		2130968792,
		2130968793,
		2130968794,
		2130968795,
		2130968796,
		2130968797,
		2130968798,
	};
	public static final int[] ATTRS_16843016_TO_2130968807 = {
		16843016,
		2130968805,
		2130968806,
		2130968807,
	};
	public static final int[] EMPTY_ATTRS_16 = {
	};
	public static final int[] ATTRS_2130968810_TO_2130970123 = {
		2130968810,
		2130968831,
		2130968832,
		2130968833,
		2130970030,
		2130970122,
		2130970123,
	};
	public static final int[] ATTRS_2130968727_TO_2130969161 = {
		2130968727,
		2130968728,
		2130968729,
		2130968842,
		2130969161,
	};
	public static final int[] ATTRS_2130968800_TO_2130968802 = {
		2130968800,
		2130968801,
		2130968802,
	};
	public static final int[] EMPTY_ATTRS_17 = {
	};
	public static final int[] ATTRS_2130970052_TO_2130970053 = {
		2130970052,
		2130970053,
	};
	public static final int[] ATTRS_2130969319_TO_2130969322 = {
		2130969319,
		2130969321,
		2130969322,
	};
	public static final int[] ATTRS_2130968854_TO_2130968857 = {
		2130968854,
		2130968857,
	};
	public static final int[] ATTRS_2130968855_TO_2130970032 = {
		2130968855,
		2130969570,
		2130970032,
	};
	public static final int[] EMPTY_ATTRS_18 = {
	};
	public static final int[] ATTRS_2130969473_TO_2130969596 = {
		2130969473,
		2130969474,
		2130969596,
	};
	public static final int[] ATTRS_2130969390_TO_2130969391 = {
		2130969390,
		2130969391,
	};
	public static final int[] ATTRS_2130968868_TO_2130969125 = {
		2130968868,
		2130969125,
	};
	public static final int[] ATTRS_16843173_TO_2130969370 = {
		16843173,
		16843551,
		16844359,
		2130968644,
		2130969370,
	};
	public static final int[] ATTRS_16843015_TO_2130968766 = {
		16843015,
		2130968754,
		2130968765,
		2130968766,
	};
	public static final int[] EMPTY_ATTRS_19 = {
	};
	public static final int[] EMPTY_ATTRS_20 = {
	};
	public static final int[] ATTRS_2130969950_TO_2130969953 = {
		2130969950,
		2130969951,
		2130969952,
		2130969953,
	};
	public static final int[] ATTRS_2130968966_TO_2130969897 = {
		2130968966,
		2130969897,
	};
	public static final int[] EMPTY_ATTRS_21 = {
	};
	public static final int[] EMPTY_ATTRS_22 = {
	};
	public static final int[] ATTRS_2130969369_TO_2130970167 = {
		2130969369,
		2130970167,
	};
	public static final int[] ATTRS_16842931_TO_2130969452 = {
		16842931,
		2130969387,
		2130969388,
		2130969389,
		2130969438,
		2130969451,
		2130969452,
	};
	public static final int[] EMPTY_ATTRS_23 = {
	};
	public static final int[] ATTRS_2130969021_TO_2130970475 = {
		2130969021,
		2130970367,
		2130970475,
	};
	public static final int[] ATTRS_2130970055_TO_2130970058 = {
		2130970055,
		2130970056,
		2130970057,
		2130970058,
	};
	public static final int[] ATTRS_2130970190_TO_2130970191 = {
		2130970190,
		2130970191,
	};
	public static final int[] ATTRS_2130970059_TO_2130970060 = {
		2130970059,
		2130970060,
	};
	public static final int[] ATTR_16842755 = {
		16842755,
	};
	public static final int[] EMPTY_ATTRS_24 = {
	};
	public static final int[] EMPTY_ATTRS_25 = {
	};
	public static final int[] EMPTY_ATTRS_26 = {
	};
	public static final int[] ATTRS_2130970061_TO_2130970067 = {
		2130970061,
		2130970062,
		2130970063,
		2130970064,
		2130970065,
		2130970066,
		2130970067,
	};
	public static final int[] EMPTY_ATTRS_27 = {
	};
	public static final int[] ATTR_2130969091 = {
		2130969091,
	};
	public static final int[] ATTRS_2130968869_TO_2130970101 = {
		2130968869,
		2130969091,
		2130969135,
		2130969136,
		2130969271,
		2130970096,
		2130970101,
	};
	public static final int[] ATTRS_2130968711_TO_2130968712 = {
		2130968711,
		2130968712,
	};
	public static final int[] EMPTY_ATTRS_28 = {
	};
	public static final int[] EMPTY_ATTRS_29 = {
	};
	public static final int[] EMPTY_ATTRS_30 = {
	};
	public static final int[] ATTR_2130968711 = {
		2130968711,
	};
	public static final int[] EMPTY_ATTRS_31 = {
	};
	public static final int[] ATTRS_2130969212_TO_2130969218 = {
		2130969212,
		2130969213,
		2130969214,
		2130969215,
		2130969216,
		2130969217,
		2130969218,
	};
	public static final int[] EMPTY_ATTRS_32 = {
	};
	public static final int[] ATTRS_16843017_TO_2130969230 = {
		16843017,
		16843264,
		2130969230,
	};
	public static final int[] ATTRS_16842755_TO_16842961_OF_THREE = {
		16842755,
		16842960,
		16842961,
	};
	public static final int[] ATTRS_16842755_TO_16842961_OF_TWO = {
		16842755,
		16842961,
	};
	public static final int[] ATTR_16842755_COPY = {
		16842755,
	};
	public static final int[] ATTR_2130969023 = {
		2130969023,
	};
	public static final int[] ATTRS_2130969600_TO_2130969670 = {
		2130969600,
		2130969601,
		2130969602,
		2130969603,
		2130969604,
		2130969605,
		2130969606,
		2130969607,
		2130969608,
		2130969609,
		2130969610,
		2130969611,
		2130969612,
		2130969613,
		2130969614,
		2130969615,
		2130969616,
		2130969619,
		2130969620,
		2130969621,
		2130969622,
		2130969623,
		2130969624,
		2130969625,
		2130969626,
		2130969627,
		2130969628,
		2130969629,
		2130969631,
		2130969632,
		2130969633,
		2130969634,
		2130969635,
		2130969636,
		2130969637,
		2130969638,
		2130969639,
		2130969640,
		2130969641,
		2130969642,
		2130969645,
		2130969647,
		2130969648,
		2130969657,
		2130969658,
		2130969659,
		2130969660,
		2130969661,
		2130969662,
		2130969663,
		2130969664,
		2130969666,
		2130969667,
		2130969668,
		2130969669,
		2130969670,
	};
	public static final int[] EMPTY_ATTRS_33 = {
	};
	public static final int[] ATTRS_16843173_TO_16844052 = {
		16843173,
		16844052,
	};
	public static final int[] ATTR_2130969260 = {
		2130969260,
	};
	public static final int[] ATTRS_2130969287_TO_2130969289 = {
		2130969287,
		2130969288,
		2130969289,
	};
	public static final int[] ATTRS_2130969284_TO_2130969286 = {
		2130969284,
		2130969286,
	};
	public static final int[] ATTRS_2130969290_TO_2130969296 = {
		2130969290,
		2130969291,
		2130969292,
		2130969293,
		2130969294,
		2130969295,
		2130969296,
	};
	public static final int[] EMPTY_ATTRS_34 = {
	};
	public static final int[] EMPTY_ATTRS_35 = {
	};
	public static final int[] EMPTY_ATTRS_36 = {
	};
	public static final int[] EMPTY_ATTRS_37 = {
	};
	public static final int[] EMPTY_ATTRS_38 = {
	};
	public static final int[] EMPTY_ATTRS_39 = {
	};
	public static final int[] EMPTY_ATTRS_40 = {
	};
	public static final int[] EMPTY_ATTRS_41 = {
	};
	public static final int[] EMPTY_ATTRS_42 = {
	};
	public static final int[] EMPTY_ATTRS_43 = {
	};
	public static final int[] EMPTY_ATTRS_44 = {
	};
	public static final int[] ATTRS_16842964_TO_2130970410 = {
		16842964,
		2130968803,
		2130969235,
		2130969475,
		2130970004,
		2130970196,
		2130970410,
	};
	public static final int[] EMPTY_ATTRS_45 = {
	};
	public static final int[] ATTRS_16842931_TO_16843137 = {
		16842931,
		16842996,
		16842997,
		16843137,
	};
	public static final int[] ATTRS_2130969316_TO_2130969320 = {
		2130969316,
		2130969320,
	};
	public static final int[] ATTRS_16843436_TO_16843437 = {
		16843436,
		16843437,
	};
	public static final int[] EMPTY_ATTRS_46 = {
	};
	public static final int[] ATTRS_2130968840_TO_2130969309 = {
		2130968840,
		2130969308,
		2130969309,
	};
	public static final int[] ATTRS_2130969498_TO_2130969518 = {
		2130969498,
		2130969499,
		2130969500,
		2130969501,
		2130969502,
		2130969503,
		2130969504,
		2130969505,
		2130969506,
		2130969507,
		2130969508,
		2130969509,
		2130969510,
		2130969511,
		2130969512,
		2130969513,
		2130969514,
		2130969515,
		2130969516,
		2130969517,
		2130969518,
	};
	public static final int[] EMPTY_ATTRS_47 = {
	};
	public static final int[] EMPTY_ATTRS_48 = {
	};
	public static final int[] ATTRS_2130969793_TO_2130969795 = {
		2130969793,
		2130969794,
		2130969795,
	};
	public static final int[] ATTRS_2130968681_TO_2130968688 = {
		2130968681,
		2130968682,
		2130968683,
		2130968684,
		2130968688,
	};
	public static final int[] ATTRS_2130969542_TO_2130969547 = {
		2130969542,
		2130969543,
		2130969544,
		2130969545,
		2130969546,
		2130969547,
	};
	public static final int[] ATTRS_16843296_TO_2130970120 = {
		16843296,
		16843916,
		2130969083,
		2130970117,
		2130970118,
		2130970119,
		2130970120,
	};
	public static final int[] EMPTY_ATTRS_49 = {
	};
	public static final int[] ATTRS_16842766_TO_2130970123 = {
		16842766,
		2130968809,
		2130970030,
		2130970123,
	};
	public static final int[] EMPTY_ATTRS_50 = {
	};
	public static final int[] EMPTY_ATTRS_51 = {
	};
	public static final int[] EMPTY_ATTRS_52 = {
	};
	public static final int[] EMPTY_ATTRS_53 = {
	};
	public static final int[] ATTRS_2130970161_TO_2130970162 = {
		2130970161,
		2130970162,
	};
	public static final int[] ATTRS_2130969047_TO_2130969376 = {
		2130969047,
		2130969052,
		2130969053,
		2130969055,
		2130969376,
	};
	public static final int[] ATTRS_2130969693_TO_2130969732 = {
		2130969693,
		2130969694,
		2130969695,
		2130969696,
		2130969697,
		2130969698,
		2130969699,
		2130969700,
		2130969701,
		2130969702,
		2130969703,
		2130969704,
		2130969705,
		2130969706,
		2130969707,
		2130969708,
		2130969709,
		2130969710,
		2130969711,
		2130969712,
		2130969713,
		2130969714,
		2130969715,
		2130969716,
		2130969723,
		2130969725,
		2130969726,
		2130969727,
		2130969729,
		2130969730,
		2130969732,
	};
	public static final int[] ATTRS_2130968765_TO_2130970423 = {
		2130968765,
		2130970423,
	};
	public static final int[] ATTRS_2130970035_TO_2130970043 = {
		2130970035,
		2130970043,
	};
	public static final int[] ATTRS_2130970323_TO_2130970386 = {
		2130970323,
		2130970324,
		2130970325,
		2130970326,
		2130970384,
		2130970385,
		2130970386,
	};
	public static final int[] ATTRS_16843958_TO_2130969470 = {
		16843958,
		16844159,
		2130969470,
	};
	public static final int[] ATTRS_16842804_TO_2130969470 = {
		16842804,
		16844159,
		2130969470,
	};
	public static final int[] ATTRS_2130968688_TO_2130969368 = {
		2130968688,
		2130968856,
		2130969368,
	};
	public static final int[] ATTRS_2130969494_TO_2130970347 = {
		2130969494,
		2130969496,
		2130969800,
		2130970206,
		2130970347,
	};
	public static final int[] ATTRS_16842766_TO_16843232 = {
		16842766,
		16842960,
		16843156,
		16843230,
		16843231,
		16843232,
	};
	public static final int[] EMPTY_ATTRS_54 = {
	};
	public static final int[] EMPTY_ATTRS_55 = {
	};
	public static final int[] ATTRS_2130969740_TO_2130969745 = {
		2130969740,
		2130969741,
		2130969742,
		2130969743,
		2130969744,
		2130969745,
	};
	public static final int[] EMPTY_ATTRS_56 = {
	};
	public static final int[] ATTRS_2130969776_TO_2130969783 = {
		2130969776,
		2130969777,
		2130969778,
		2130969779,
		2130969780,
		2130969781,
		2130969782,
		2130969783,
	};
	public static final int[] ATTRS_2130969813_TO_2130969816 = {
		2130969813,
		2130969816,
	};
	public static final int[] EMPTY_ATTRS_57 = {
	};
	public static final int[] ATTRS_2130968658_TO_2130970097 = {
		2130968658,
		2130969007,
		2130969383,
		2130969747,
		2130969787,
		2130970097,
	};
	public static final int[] ATTRS_2130969031_TO_2130969384 = {
		2130969031,
		2130969384,
	};
	public static final int[] ATTRS_2130970250_TO_2130970252 = {
		2130970250,
		2130970251,
		2130970252,
	};
	public static final int[] EMPTY_ATTRS_58 = {
	};
	public static final int[] ATTRS_16842755_TO_2130969808 = {
		16842755,
		16843245,
		2130968660,
		2130969808,
	};
	public static final int[] ATTRS_16844014_TO_2130970420 = {
		16844014,
		2130968595,
		2130969734,
		2130970420,
	};
	public static final int[] ATTR_2130970149 = {
		2130970149,
	};
	public static final int[] ATTR_2130969797 = {
		2130969797,
	};
	public static final int[] ATTR_2130969033 = {
		2130969033,
	};
	public static final int[] ATTR_2130969259 = {
		2130969259,
	};
	public static final int[] ATTRS_16843093_TO_2130970035 = {
		16843093,
		16843097,
		16843173,
		2130969521,
		2130970035,
	};
	public static final int[] EMPTY_ATTRS_59 = {
	};
	public static final int[] EMPTY_ATTRS_60 = {
	};
	public static final int[] EMPTY_ATTRS_61 = {
	};
	public static final int[] ATTRS_16842753_TO_2130969972 = {
		16842753,
		16842960,
		2130969972,
	};
	public static final int[] ATTRS_2130970020_TO_2130970464 = {
		2130970020,
		2130970021,
		2130970022,
		2130970026,
		2130970464,
	};
	public static final int[] ATTRS_2130968852_TO_2130970248 = {
		2130968852,
		2130970248,
	};
	public static final int[] EMPTY_ATTRS_62 = {
	};
	public static final int[] ATTRS_16843056_TO_2130968589 = {
		16843056,
		16843090,
		16843660,
		2130968576,
		2130968577,
		2130968578,
		2130968579,
		2130968580,
		2130968581,
		2130968582,
		2130968583,
		2130968584,
		2130968585,
		2130968586,
		2130968587,
		2130968588,
		2130968589,
	};
	public static final int[] ATTR_2130969821 = {
		2130969821,
	};
	public static final int[] ATTRS_2130969838_TO_2130970438 = {
		2130969838,
		2130969839,
		2130969840,
		2130969841,
		2130970012,
		2130970013,
		2130970014,
		2130970015,
		2130970016,
		2130970017,
		2130970018,
		2130970019,
		2130970034,
		2130970411,
		2130970412,
		2130970413,
		2130970414,
		2130970415,
		2130970416,
		2130970417,
		2130970418,
		2130970438,
	};
	public static final int[] ATTRS_2130968764_TO_2130968991 = {
		2130968764,
		2130968991,
	};
	public static final int[] ATTRS_2130969867_TO_2130969869 = {
		2130969867,
		2130969868,
		2130969869,
	};
	public static final int[] ATTRS_2130969929_TO_2130969936 = {
		2130969929,
		2130969930,
		2130969931,
		2130969932,
		2130969933,
		2130969934,
		2130969935,
		2130969936,
	};
	public static final int[] ATTR_2130970068 = {
		2130970068,
	};
	public static final int[] ATTRS_16843126_TO_2130969822 = {
		16843126,
		16843465,
		2130969822,
	};
	public static final int[] ATTR_2130970157 = {
		2130970157,
	};
	public static final int[] ATTRS_2130969871_TO_2130969885 = {
		2130969871,
		2130969872,
		2130969884,
		2130969885,
	};
	public static final int[] ATTRS_2130969315_TO_2130969989 = {
		2130969315,
		2130969989,
	};
	public static final int[] ATTRS_2130969873_TO_2130969892 = {
		2130969873,
		2130969874,
		2130969875,
		2130969876,
		2130969877,
		2130969878,
		2130969879,
		2130969880,
		2130969881,
		2130969882,
		2130969883,
		2130969886,
		2130969887,
		2130969888,
		2130969889,
		2130969890,
		2130969891,
		2130969892,
	};
	public static final int[] ATTRS_2130969532_TO_2130969541 = {
		2130969532,
		2130969533,
		2130969534,
		2130969535,
		2130969536,
		2130969537,
		2130969538,
		2130969539,
		2130969540,
		2130969541,
	};
	public static final int[] ATTRS_16842972_TO_2130970439 = {
		16842972,
		16843551,
		2130969426,
		2130969787,
		2130970439,
	};
	public static final int[] ATTRS_2130969922_TO_2130969926 = {
		2130969922,
		2130969923,
		2130969924,
		2130969925,
		2130969926,
	};
	public static final int[] ATTRS_16842902_TO_2130970313 = {
		16842902,
		16842903,
		16842904,
		2130969465,
		2130970197,
		2130970313,
	};
	public static final int[] ATTR_2130970197 = {
		2130970197,
	};
	public static final int[] EMPTY_ATTRS_63 = {
	};
	public static final int[] ATTRS_2130969824_TO_2130969828 = {
		2130969824,
		2130969825,
		2130969826,
		2130969827,
		2130969828,
	};
	public static final int[] ATTRS_16842904_TO_2130968858 = {
		16842904,
		16842964,
		2130968858,
	};
	public static final int[] ATTRS_16842902_TO_2130970429 = {
		16842902,
		16842903,
		2130970197,
		2130970427,
		2130970428,
		2130970429,
	};
	public static final int[] ATTR_2130969570 = {
		2130969570,
	};
	public static final int[] ATTRS_2130969737_TO_2130970425 = {
		2130969737,
		2130970425,
	};
	public static final int[] ATTRS_2130969954_TO_2130969956 = {
		2130969954,
		2130969955,
		2130969956,
	};
	public static final int[] ATTRS_2130969829_TO_2130969836 = {
		2130969829,
		2130969836,
	};
	public static final int[] EMPTY_ATTRS_64 = {
	};
	public static final int[] ATTR_2130969968 = {
		2130969968,
	};
	public static final int[] ATTRS_2130970069_TO_2130970074 = {
		2130970069,
		2130970070,
		2130970071,
		2130970072,
		2130970073,
		2130970074,
	};
	public static final int[] ATTR_2130969949 = {
		2130969949,
	};
	public static final int[] ATTR_2130969949_COPY = {
		2130969949,
	};
	public static final int[] ATTR_2130969949_COPY_2 = {
		2130969949,
	};
	public static final int[] ATTRS_2130969632_TO_2130969670 = {
		2130969632,
		2130969637,
		2130969645,
		2130969657,
		2130969664,
		2130969670,
	};
	public static final int[] ATTR_2130969325 = {
		2130969325,
	};
	public static final int[] ATTR_2130968656 = {
		2130968656,
	};
	public static final int[] ATTR_2130968718 = {
		2130968718,
	};
	public static final int[] EMPTY_ATTRS_65 = {
	};
	public static final int[] EMPTY_ATTRS_66 = {
	};
	public static final int[] ATTRS_2130970102_TO_2130970114 = {
		2130970102,
		2130970103,
		2130970104,
		2130970105,
		2130970106,
		2130970107,
		2130970108,
		2130970109,
		2130970110,
		2130970111,
		2130970112,
		2130970113,
		2130970114,
	};
	public static final int[] ATTRS_2130968986_TO_2130968996 = {
		2130968986,
		2130968987,
		2130968988,
		2130968989,
		2130968990,
		2130968992,
		2130968993,
		2130968994,
		2130968995,
		2130968996,
	};
	public static final int[] ATTR_2130970054 = {
		2130970054,
	};
	public static final int[] EMPTY_ATTRS_67 = {
	};
	public static final int[] ATTRS_2130970079_TO_2130970085 = {
		2130970079,
		2130970080,
		2130970081,
		2130970082,
		2130970083,
		2130970084,
		2130970085,
	};
	public static final int[] EMPTY_ATTRS_68 = {
	};
	public static final int[] ATTRS_2130968761_TO_2130969990 = {
		2130968761,
		2130968919,
		2130969990,
	};
	public static final int[] ATTRS_2130968849_TO_2130970426 = {
		2130968849,
		2130969859,
		2130969860,
		2130969861,
		2130970426,
	};
	public static final int[] ATTRS_2130969236_TO_2130969254 = {
		2130969236,
		2130969237,
		2130969238,
		2130969239,
		2130969240,
		2130969241,
		2130969242,
		2130969243,
		2130969244,
		2130969245,
		2130969246,
		2130969247,
		2130969248,
		2130969249,
		2130969250,
		2130969251,
		2130969252,
		2130969253,
		2130969254,
	};
	public static final int[] EMPTY_ATTRS_69 = {
	};
	public static final int[] ATTRS_2130968675_TO_2130969844 = {
		2130968675,
		2130969323,
		2130969843,
		2130969844,
	};
	public static final int[] ATTRS_2130970126_TO_2130970128 = {
		2130970126,
		2130970127,
		2130970128,
	};
	public static final int[] EMPTY_ATTRS_70 = {
	};
	public static final int[] ATTRS_16842930_TO_2130969909 = {
		16842930,
		16843126,
		16843131,
		16843362,
		2130969909,
	};
	public static final int[] ATTRS_2130969918_TO_2130969999 = {
		2130969918,
		2130969998,
		2130969999,
	};
	public static final int[] ATTRS_2130968850_TO_2130970137 = {
		2130968850,
		2130969162,
		2130969163,
		2130970134,
		2130970135,
		2130970136,
		2130970137,
	};
	public static final int[] ATTRS_2130969893_TO_2130970137 = {
		2130969893,
		2130970134,
		2130970135,
		2130970136,
		2130970137,
	};
	public static final int[] EMPTY_ATTRS_71 = {
	};
	public static final int[] ATTR_2130970144 = {
		2130970144,
	};
	public static final int[] ATTR_2130970075 = {
		2130970075,
	};
	public static final int[] ATTRS_16842960_TO_2130968965 = {
		16842960,
		2130968965,
	};
	public static final int[] ATTRS_16843036_TO_16843533_COPY = {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533,
	};
	public static final int[] ATTR_16843161 = {
		16843161,
	};
	public static final int[] ATTR_2130969036 = {
		2130969036,
	};
	public static final int[] ATTR_2130970166 = {
		2130970166,
	};
	public static final int[] ATTRS_2130970171_TO_2130970189 = {
		2130970171,
		2130970172,
		2130970173,
		2130970174,
		2130970175,
		2130970176,
		2130970177,
		2130970178,
		2130970179,
		2130970180,
		2130970181,
		2130970182,
		2130970183,
		2130970184,
		2130970185,
		2130970186,
		2130970187,
		2130970188,
		2130970189,
	};
	public static final int[] EMPTY_ATTRS_72 = {
	};
	public static final int[] ATTR_2130970423 = {
		2130970423,
	};
	public static final int[] ATTRS_16842754_TO_16843087 = {
		16842754,
		16842994,
		16843087,
	};
	public static final int[] ATTRS_2130970219_TO_2130970247 = {
		2130970219,
		2130970220,
		2130970221,
		2130970222,
		2130970223,
		2130970224,
		2130970225,
		2130970226,
		2130970227,
		2130970228,
		2130970229,
		2130970230,
		2130970231,
		2130970232,
		2130970233,
		2130970234,
		2130970235,
		2130970236,
		2130970237,
		2130970238,
		2130970239,
		2130970240,
		2130970242,
		2130970243,
		2130970245,
		2130970246,
		2130970247,
	};
	public static final int[] ATTR_2130970401 = {
		2130970401,
	};
	public static final int[] EMPTY_ATTRS_73 = {
	};
	public static final int[] EMPTY_ATTRS_74 = {
	};
	public static final int[] ATTR_2130970303 = {
		2130970303,
	};
	public static final int[] EMPTY_ATTRS_75 = {
	};
	public static final int[] ATTRS_2130970441_TO_2130970442 = {
		2130970441,
		2130970442,
	};
	public static final int[] ATTRS_16842804_TO_2130969107 = {
		16842804,
		2130969106,
		2130969107,
	};
	public static final int[] ATTRS_2130968590_TO_2130968593 = {
		2130968590,
		2130968593,
	};
	public static final int[] EMPTY_ATTRS_76 = {
	};
	public static final int[] EMPTY_ATTRS_77 = {
	};
	public static final int[] EMPTY_ATTRS_78 = {
	};
	public static final int[] EMPTY_ATTRS_79 = {
	};
	public static final int[] EMPTY_ATTRS_80 = {
	};
	public static final int[] ATTRS_2130970076_TO_2130970078 = {
		2130970076,
		2130970077,
		2130970078,
	};
	public static final int[] ATTRS_16842964_TO_2130970004 = {
		16842964,
		2130969152,
		2130969153,
		2130969154,
		2130970004,
	};
	public static final int[] ATTRS_2130968965_TO_2130969961 = {
		2130968965,
		2130969958,
		2130969959,
		2130969960,
		2130969961,
	};
	public static final int[] ATTRS_16842752_TO_2130970319 = {
		16842752,
		16842970,
		2130969831,
		2130969834,
		2130970319,
	};
	public static final int[] ATTRS_16842964_TO_2130968689 = {
		16842964,
		2130968688,
		2130968689,
	};
	public static final int[] ATTR_16842948 = {
		16842948,
	};
	public static final int[] ATTRS_2130970448_TO_2130970453 = {
		2130970448,
		2130970449,
		2130970450,
		2130970451,
		2130970452,
		2130970453,
	};
	public static final int[] ATTRS_16842960_TO_16842995 = {
		16842960,
		16842994,
		16842995,
	};
	public static final int[] EMPTY_ATTRS_81 = {
	};
	public static final int[] ATTRS_2130969617_TO_2130969665 = {
		2130969617,
		2130969618,
		2130969630,
		2130969646,
		2130969656,
		2130969665,
	};
	public static final int[] ATTRS_2130968649_TO_2130969121 = {
		2130968649,
		2130969121,
	};
	public static final int[] ATTR_2130968649 = {
		2130968649,
	};
	public static final int[] EMPTY_ATTRS_82 = {
	};
	public static final int[] EMPTY_ATTRS_83 = {
	};
	public static final int[] ATTRS_16842904_TO_2130969928 = {
		16842904,
		16842964,
		16843033,
		2130969927,
		2130969928,
	};
	public static final int[] ATTRS_16842972_TO_2130970447 = {
		16842972,
		2130970444,
		2130970445,
		2130970446,
		2130970447,
	};
	public static final int[] ATTRS_2130968649_TO_2130969121_COPY = {
		2130968649,
		2130969121,
	};
	public static final int[] ATTRS_2130968649_TO_2130969121_COPY_2 = {
		2130968649,
		2130969121,
	};
	public static final int[] ATTRS_2130968657_TO_2130969232 = {
		2130968657,
		2130969110,
		2130969231,
		2130969232,
	};
	public static final int[] ATTRS_2130968767_TO_2130969531 = {
		2130968767,
		2130968768,
		2130968769,
		2130968770,
		2130969525,
		2130969526,
		2130969527,
		2130969528,
		2130969529,
		2130969530,
		2130969531,
	};
	public static final int[] ATTR_2130970029 = {
		2130970029,
	};
	public static final int[] ATTR_2130970028 = {
		2130970028,
	};
	public static final int[] ATTRS_2130969057_TO_2130969064 = {
		2130969057,
		2130969058,
		2130969059,
		2130969061,
		2130969062,
		2130969063,
		2130969064,
	};
	public static final int[] ATTRS_2130968940_TO_2130968952 = {
		2130968940,
		2130968942,
		2130968943,
		2130968949,
		2130968950,
		2130968952,
	};
	public static final int[] ATTRS_2130968941_TO_2130968953 = {
		2130968941,
		2130968945,
		2130968946,
		2130968947,
		2130968948,
		2130968953,
	};
	public static final int[] ATTRS_2130968944_TO_2130968951 = {
		2130968944,
		2130968951,
	};
	public static final int[] ATTR_2130968960 = {
		2130968960,
	};
	public static final int[] ATTRS_2130969973_TO_2130969986 = {
		2130969973,
		2130969974,
		2130969975,
		2130969976,
		2130969977,
		2130969978,
		2130969979,
		2130969980,
		2130969981,
		2130969982,
		2130969983,
		2130969984,
		2130969985,
		2130969986,
	};
	public static final int[] ATTRS_2130970481_TO_2130970487 = {
		2130970481,
		2130970482,
		2130970484,
		2130970487,
	};
	public static final int[] ATTRS_2130970483_TO_2130970489 = {
		2130970483,
		2130970485,
		2130970488,
		2130970489,
	};
	public static final int[] ATTR_2130970486 = {
		2130970486,
	};


    private StyleableAttributeIds() {}
}
