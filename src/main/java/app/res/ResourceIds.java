/*
 * Holds integer id arrays and int positions into them. The class has only public static final
 * fields and no methods. Every field is declared without a value and assigned exactly once in the
 * single static block, which runs when the class is first initialized; that block sets all
 * position ints before it builds any array. A caller takes an array by name and reaches one of its
 * slots through an ..._INDEX_n field whose prefix is that same array's name. Contents and
 * positions are coupled: inserting or removing an id in an array shifts every later slot, so the
 * INDEX values for that array must change with it.
 */
package app.res;

/**
 * Attribute id arrays together with the positions of single attributes inside them,
 * as used when reading styled attributes. Each array is named after its first and last id.
 */
public final class ResourceIds {
    /**
     * Blank final position field. Like every ..._INDEX_n field in this class, it is assigned the
     * number n from its own suffix in the static block below. That number is a slot in the array
     * named by everything before _INDEX. Because the value comes from a static block and not from
     * the declarator, Java does not treat these fields as constant variables. They are not inlined
     * into other classes, they cannot be used as switch case labels, and the first read of one
     * starts initialization of this class. Declaration order here does not follow slot order.
     */
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_3;
    /**
     * Slot 21 of ATTRS_0101011F_7F0303CE. That array holds 24 ids, so its valid slots run from 0
     * to 23, and slot 21 holds 2130904002. The same id sits at slot 6 of
     * ATTRS_0101011F_7F0303CA_SHORT and at slot 8 of ATTRS_0101011F_7F0303CA_LONG. A position
     * therefore gives the right id only when used with the array named in its own prefix.
     */
    public static final int ATTRS_0101011F_7F0303CE_INDEX_21;
    /**
     * ATTRS_7F0300DD_7F0300E0 has exactly two ids, 2130903261 and 2130903264. This slot 0 and the
     * INDEX_1 field declared further down together cover the whole array. Any value of 2 or more
     * would fall outside it and make an array read throw ArrayIndexOutOfBoundsException.
     */
    public static final int ATTRS_7F0300DD_7F0300E0_INDEX_0;
    /**
     * Slot 2 of the ten-id ATTRS_010101B7_7F03026F, which holds 16843193. Slots 0 through 9 of
     * that array all have position fields in this class, spread through the declarations in no
     * particular order.
     */
    public static final int ATTRS_010101B7_7F03026F_INDEX_2;
    /**
     * Slot 6 of ATTRS_7F03014F_7F030159 holds 2130903382, not the first id plus 6 (2130903381).
     * The array jumps from 2130903379 at slot 4 to 2130903381 at slot 5. This shows that a slot
     * cannot be computed from an id's distance to the first id and must be read from these fields.
     */
    public static final int ATTRS_7F03014F_7F030159_INDEX_6;
    public static final int ATTRS_0101000E_7F030417_INDEX_2;
    /**
     * Slot 54 of the 74-id ATTRS_0101000E_7F030417, found by counting 9 ids on the first row of
     * its initializer and 8 on each later row. It holds 2130903934. Slot 54 is the sixth id on the
     * seventh row: 9 + 5 × 8 = 49 is that row's first slot, and 49 + 5 = 54.
     */
    public static final int ATTRS_0101000E_7F030417_INDEX_54;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_4;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_23;
    public static final int ATTRS_7F0300DD_7F0300E0_INDEX_1;
    public static final int ATTRS_010101B7_7F03026F_INDEX_3;
    public static final int ATTRS_7F03014F_7F030159_INDEX_7;
    public static final int ATTRS_0101000E_7F030417_INDEX_3;
    public static final int ATTRS_0101000E_7F030417_INDEX_55;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_5;
    public static final int ATTRS_010101B7_7F03026F_INDEX_4;
    public static final int ATTRS_7F03014F_7F030159_INDEX_8;
    public static final int ATTRS_0101000E_7F030417_INDEX_4;
    public static final int ATTRS_0101000E_7F030417_INDEX_56;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_6;
    /**
     * ATTRS_7F0300DE_7F0303C0 holds 2130903262, 2130903806 and 2130904000, and this field reads
     * slot 0. The middle id, 2130903806, is also the only element of ATTRS_7F0302FE. The same id
     * can therefore be reached at slot 1 here or at slot 0 there, depending on which array was
     * used for the read.
     */
    public static final int ATTRS_7F0300DE_7F0303C0_INDEX_0;
    public static final int ATTRS_010101B7_7F03026F_INDEX_5;
    public static final int ATTRS_7F03014F_7F030159_INDEX_9;
    public static final int ATTRS_0101000E_7F030417_INDEX_5;
    public static final int ATTRS_0101000E_7F030417_INDEX_57;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_7;
    public static final int ATTRS_7F0300DE_7F0303C0_INDEX_1;
    public static final int ATTRS_010101B7_7F03026F_INDEX_6;
    public static final int ATTRS_0101000E_7F030417_INDEX_6;
    public static final int ATTRS_0101000E_7F030417_INDEX_58;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_8;
    public static final int ATTRS_7F0300DE_7F0303C0_INDEX_2;
    public static final int ATTRS_010101B7_7F03026F_INDEX_7;
    /**
     * ATTRS_01010155_7F0303C2 has five ids. The slots 0 to 4 declared for it cover all of them,
     * and slot 4 holds its last id, 2130904002.
     */
    public static final int ATTRS_01010155_7F0303C2_INDEX_0;
    public static final int ATTRS_0101000E_7F030417_INDEX_7;
    public static final int ATTRS_0101000E_7F030417_INDEX_59;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_9;
    /**
     * Only slot 0 of the eleven-id ATTRS_7F0300A3_7F0300AD gets a position field here; it holds
     * 2130903203. The other ten ids in that array have no named position in this class.
     */
    public static final int ATTRS_7F0300A3_7F0300AD_INDEX_0;
    /**
     * ATTRS_01010220_7F0303DE holds seven ids, and slots 0 through 6 each have a field. Slot 0
     * holds 16843296 and slot 6 holds 2130904030, the first and last ids that the name records.
     */
    public static final int ATTRS_01010220_7F0303DE_INDEX_0;
    public static final int ATTRS_010101B7_7F03026F_INDEX_8;
    public static final int ATTRS_01010155_7F0303C2_INDEX_1;
    /**
     * Slot 2 of the eight-id SHORT variant holds 16843840, while slot 2 of the ten-id
     * ATTRS_0101011F_7F0303CA_LONG holds 2130903093. The two arrays share their first and last
     * ids, and so the first part of their names. Only the _SHORT or _LONG suffix tells which array
     * a position belongs to.
     */
    public static final int ATTRS_0101011F_7F0303CA_SHORT_INDEX_2;
    public static final int ATTRS_0101000E_7F030417_INDEX_8;
    public static final int ATTRS_0101000E_7F030417_INDEX_60;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_10;
    public static final int ATTRS_01010220_7F0303DE_INDEX_1;
    public static final int ATTRS_010101B7_7F03026F_INDEX_9;
    public static final int ATTRS_01010155_7F0303C2_INDEX_2;
    public static final int ATTRS_0101011F_7F0303CA_SHORT_INDEX_3;
    public static final int ATTRS_0101000E_7F030417_INDEX_9;
    public static final int ATTRS_0101000E_7F030417_INDEX_61;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_11;
    public static final int ATTRS_01010220_7F0303DE_INDEX_2;
    public static final int ATTRS_01010155_7F0303C2_INDEX_3;
    public static final int ATTRS_0101011F_7F0303CA_SHORT_INDEX_4;
    public static final int ATTRS_0101000E_7F030417_INDEX_10;
    /**
     * Slot 64 of ATTRS_0101000E_7F030417 is the last id on the eighth row of its initializer, at 9
     * + 7 × 8 − 1 = 64, and holds 2130904052. Slots 62 and 63 of that array get no position field
     * in this class, so these values are not a continuous run.
     */
    public static final int ATTRS_0101000E_7F030417_INDEX_64;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_12;
    /**
     * ATTRS_01010034_7F03047A holds 42 ids: 9 on the first initializer row, four rows of 8, and 1
     * on the last row. Its valid slots therefore run from 0 to 41, and slot 0 holds 16842804. Its
     * position fields start here and run up to INDEX_41.
     */
    public static final int ATTRS_01010034_7F03047A_INDEX_0;
    public static final int ATTRS_01010220_7F0303DE_INDEX_3;
    public static final int ATTRS_01010155_7F0303C2_INDEX_4;
    public static final int ATTRS_0101011F_7F0303CA_SHORT_INDEX_5;
    public static final int ATTRS_0101000E_7F030417_INDEX_11;
    public static final int ATTRS_0101000E_7F030417_INDEX_65;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_13;
    public static final int ATTRS_01010034_7F03047A_INDEX_1;
    public static final int ATTRS_01010220_7F0303DE_INDEX_4;
    /**
     * ATTRS_01010107_7F0304D3 holds eleven ids, so its slots run from 0 to 10. Slot 0 holds
     * 16843015 and slot 10 holds 2130904275, an id that also ends ATTRS_7F030099_7F0304D3 and is
     * the only element of ATTRS_7F0304D3.
     */
    public static final int ATTRS_01010107_7F0304D3_INDEX_0;
    public static final int ATTRS_0101011F_7F0303CA_SHORT_INDEX_6;
    public static final int ATTRS_0101000E_7F030417_INDEX_12;
    public static final int ATTRS_0101000E_7F030417_INDEX_66;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_14;
    public static final int ATTRS_01010034_7F03047A_INDEX_3;
    public static final int ATTRS_01010220_7F0303DE_INDEX_5;
    public static final int ATTRS_01010107_7F0304D3_INDEX_1;
    /**
     * ATTRS_7F030026_7F03031C holds sixteen ids on two rows of eight, and every slot from 0 to 15
     * has a position field here. Slot 0 holds 2130903078 and slot 15 holds 2130903836.
     */
    public static final int ATTRS_7F030026_7F03031C_INDEX_0;
    public static final int ATTRS_0101000E_7F030417_INDEX_13;
    public static final int ATTRS_0101000E_7F030417_INDEX_67;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_15;
    public static final int ATTRS_01010034_7F03047A_INDEX_4;
    public static final int ATTRS_01010220_7F0303DE_INDEX_6;
    public static final int ATTRS_01010107_7F0304D3_INDEX_2;
    public static final int ATTRS_7F030026_7F03031C_INDEX_1;
    public static final int ATTRS_0101000E_7F030417_INDEX_14;
    public static final int ATTRS_0101000E_7F030417_INDEX_68;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_16;
    public static final int ATTRS_01010034_7F03047A_INDEX_5;
    public static final int ATTRS_01010107_7F0304D3_INDEX_3;
    public static final int ATTRS_7F030026_7F03031C_INDEX_2;
    public static final int ATTRS_0101000E_7F030417_INDEX_15;
    public static final int ATTRS_0101000E_7F030417_INDEX_69;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_17;
    public static final int ATTRS_01010034_7F03047A_INDEX_6;
    /**
     * ATTRS_010100D4_7F0304AB holds 22 ids: 9, then 8, then 5 per row. Its slots run from 0 to 21,
     * and this slot 0 holds 16842964. Slots 17 and 18 have no position field, so the fields jump
     * from INDEX_16 to INDEX_19.
     */
    public static final int ATTRS_010100D4_7F0304AB_INDEX_0;
    public static final int ATTRS_01010107_7F0304D3_INDEX_4;
    public static final int ATTRS_7F030026_7F03031C_INDEX_3;
    /**
     * Slot 0 of the LONG variant holds 16843039, the same id as slot 0 of the SHORT variant. After
     * slot 0 the two arrays diverge, so a LONG position cannot be reused for the SHORT array.
     */
    public static final int ATTRS_0101011F_7F0303CA_LONG_INDEX_0;
    public static final int ATTRS_0101000E_7F030417_INDEX_16;
    public static final int ATTRS_0101000E_7F030417_INDEX_70;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_18;
    public static final int ATTRS_01010034_7F03047A_INDEX_7;
    public static final int ATTRS_010100D4_7F0304AB_INDEX_1;
    public static final int ATTRS_01010107_7F0304D3_INDEX_6;
    public static final int ATTRS_7F030026_7F03031C_INDEX_4;
    public static final int ATTRS_0101011F_7F0303CA_LONG_INDEX_1;
    public static final int ATTRS_0101000E_7F030417_INDEX_17;
    public static final int ATTRS_0101000E_7F030417_INDEX_71;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_19;
    public static final int ATTRS_01010034_7F03047A_INDEX_8;
    public static final int ATTRS_010100D4_7F0304AB_INDEX_2;
    public static final int ATTRS_01010107_7F0304D3_INDEX_7;
    public static final int ATTRS_7F030026_7F03031C_INDEX_5;
    public static final int ATTRS_0101011F_7F0303CA_LONG_INDEX_2;
    public static final int ATTRS_0101000E_7F030417_INDEX_18;
    public static final int ATTRS_0101000E_7F030417_INDEX_72;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_20;
    public static final int ATTRS_01010034_7F03047A_INDEX_9;
    public static final int ATTRS_010100D4_7F0304AB_INDEX_3;
    public static final int ATTRS_01010107_7F0304D3_INDEX_8;
    public static final int ATTRS_7F030026_7F03031C_INDEX_6;
    public static final int ATTRS_0101011F_7F0303CA_LONG_INDEX_3;
    public static final int ATTRS_0101000E_7F030417_INDEX_19;
    /**
     * Slot 73 is the last slot of the 74-id ATTRS_0101000E_7F030417. It is the single id on the
     * final initializer row, 2130904087, and this is the highest position declared for that array.
     */
    public static final int ATTRS_0101000E_7F030417_INDEX_73;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_21;
    public static final int ATTRS_01010034_7F03047A_INDEX_10;
    public static final int ATTRS_010100D4_7F0304AB_INDEX_4;
    public static final int ATTRS_01010107_7F0304D3_INDEX_9;
    public static final int ATTRS_7F030026_7F03031C_INDEX_7;
    public static final int ATTRS_0101011F_7F0303CA_LONG_INDEX_4;
    public static final int ATTRS_0101000E_7F030417_INDEX_20;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_22;
    public static final int ATTRS_01010034_7F03047A_INDEX_11;
    public static final int ATTRS_010100D4_7F0304AB_INDEX_5;
    public static final int ATTRS_01010107_7F0304D3_INDEX_10;
    public static final int ATTRS_7F030026_7F03031C_INDEX_8;
    public static final int ATTRS_0101011F_7F0303CA_LONG_INDEX_5;
    public static final int ATTRS_0101000E_7F030417_INDEX_21;
    /**
     * ATTRS_01010034_7F0301AE holds three ids: 16842804, 2130903469 and 2130903470. Its slots 0, 1
     * and 2 each have a field, and slot 0 shares its id with slot 0 of several other arrays whose
     * names start with 01010034.
     */
    public static final int ATTRS_01010034_7F0301AE_INDEX_0;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_23;
    public static final int ATTRS_01010034_7F03047A_INDEX_12;
    /**
     * ATTRS_7F0300EB_7F0303D8 holds seven ids. Slot 0 is 2130903275. The next declared position is
     * INDEX_2, which holds 2130903493, and the fields then continue through INDEX_6.
     */
    public static final int ATTRS_7F0300EB_7F0303D8_INDEX_0;
    public static final int ATTRS_010100D4_7F0304AB_INDEX_6;
    public static final int ATTRS_7F030026_7F03031C_INDEX_9;
    public static final int ATTRS_0101011F_7F0303CA_LONG_INDEX_6;
    public static final int ATTRS_0101000E_7F030417_INDEX_22;
    public static final int ATTRS_01010034_7F0301AE_INDEX_1;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_24;
    public static final int ATTRS_01010034_7F03047A_INDEX_13;
    public static final int ATTRS_7F0300EB_7F0303D8_INDEX_2;
    public static final int ATTRS_010100D4_7F0304AB_INDEX_7;
    public static final int ATTRS_7F030026_7F03031C_INDEX_10;
    public static final int ATTRS_0101011F_7F0303CA_LONG_INDEX_7;
    public static final int ATTRS_0101000E_7F030417_INDEX_23;
    public static final int ATTRS_01010034_7F0301AE_INDEX_2;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_25;
    public static final int ATTRS_01010034_7F03047A_INDEX_14;
    public static final int ATTRS_7F0300EB_7F0303D8_INDEX_3;
    public static final int ATTRS_010100D4_7F0304AB_INDEX_8;
    public static final int ATTRS_7F030026_7F03031C_INDEX_11;
    public static final int ATTRS_0101011F_7F0303CA_LONG_INDEX_8;
    public static final int ATTRS_0101000E_7F030417_INDEX_24;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_26;
    public static final int ATTRS_01010034_7F03047A_INDEX_15;
    public static final int ATTRS_7F0300EB_7F0303D8_INDEX_4;
    public static final int ATTRS_010100D4_7F0304AB_INDEX_9;
    /**
     * Slot 1 of the two-id ATTRS_7F030099_7F0304D3 holds 2130904275, the same id that INDEX_10
     * reaches in ATTRS_01010107_7F0304D3. Slot 0 here holds 2130903193, which is slot 3 of that
     * longer array.
     */
    public static final int ATTRS_7F030099_7F0304D3_INDEX_0;
    public static final int ATTRS_7F030026_7F03031C_INDEX_12;
    public static final int ATTRS_0101011F_7F0303CA_LONG_INDEX_9;
    public static final int ATTRS_0101000E_7F030417_INDEX_25;
    public static final int ATTRS_01010034_7F03047A_INDEX_16;
    public static final int ATTRS_7F0300EB_7F0303D8_INDEX_5;
    public static final int ATTRS_010100D4_7F0304AB_INDEX_10;
    public static final int ATTRS_7F030099_7F0304D3_INDEX_1;
    public static final int ATTRS_7F030026_7F03031C_INDEX_13;
    public static final int ATTRS_0101000E_7F030417_INDEX_26;
    public static final int ATTRS_01010034_7F03047A_INDEX_17;
    public static final int ATTRS_7F0300EB_7F0303D8_INDEX_6;
    public static final int ATTRS_010100D4_7F0304AB_INDEX_11;
    public static final int ATTRS_7F030026_7F03031C_INDEX_14;
    public static final int ATTRS_0101000E_7F030417_INDEX_27;
    public static final int ATTRS_01010034_7F03047A_INDEX_18;
    public static final int ATTRS_010100D4_7F0304AB_INDEX_12;
    /**
     * ATTRS_7F0303C2_7F0303CA is the pair 2130904002, 2130904010, and slots 0 and 1 cover it
     * fully. The same two ids appear next to each other near the end of many larger arrays in this
     * class.
     */
    public static final int ATTRS_7F0303C2_7F0303CA_INDEX_0;
    public static final int ATTRS_7F030026_7F03031C_INDEX_15;
    public static final int ATTRS_0101000E_7F030417_INDEX_28;
    /**
     * ATTRS_01010140_7F0303CA holds five ids: 16843072, 2130903347, 2130903639, 2130904002 and
     * 2130904010. Only slots 0 to 2 have position fields here.
     */
    public static final int ATTRS_01010140_7F0303CA_INDEX_0;
    public static final int ATTRS_01010034_7F03047A_INDEX_19;
    /**
     * ATTRS_7F030067_7F030068 holds 2130903143 and 2130903144. ATTRS_7F030067 holds only
     * 2130903143, so slot 0 gives the same id in both arrays, while slot 1 exists only in the
     * pair.
     */
    public static final int ATTRS_7F030067_7F030068_INDEX_0;
    public static final int ATTRS_010100D4_7F0304AB_INDEX_13;
    public static final int ATTRS_7F0303C2_7F0303CA_INDEX_1;
    public static final int ATTRS_0101000E_7F030417_INDEX_29;
    public static final int ATTRS_01010140_7F0303CA_INDEX_1;
    public static final int ATTRS_01010034_7F03047A_INDEX_20;
    public static final int ATTRS_7F030067_7F030068_INDEX_1;
    public static final int ATTRS_010100D4_7F0304AB_INDEX_14;
    public static final int ATTRS_0101000E_7F030417_INDEX_30;
    public static final int ATTRS_01010140_7F0303CA_INDEX_2;
    public static final int ATTRS_01010034_7F03047A_INDEX_21;
    public static final int ATTRS_010100D4_7F0304AB_INDEX_15;
    public static final int ATTRS_0101000E_7F030417_INDEX_31;
    public static final int ATTRS_01010034_7F03047A_INDEX_22;
    public static final int ATTRS_010100D4_7F0304AB_INDEX_16;
    /**
     * ATTRS_010104B6_7F0302C8 holds 16843958, 16844159 and 2130903752. Slots 1 and 2 hold the same
     * ids as slots 1 and 2 of ATTRS_01010034_7F0302C8; only slot 0 differs between the two arrays.
     */
    public static final int ATTRS_010104B6_7F0302C8_INDEX_0;
    public static final int ATTRS_0101000E_7F030417_INDEX_32;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_0;
    public static final int ATTRS_01010034_7F03047A_INDEX_23;
    /**
     * The single-element ATTRS_7F030067 allows only slot 0. Any other value would fall outside
     * that array.
     */
    public static final int ATTRS_7F030067_INDEX_0;
    public static final int ATTRS_010100D4_7F0304AB_INDEX_19;
    public static final int ATTRS_010104B6_7F0302C8_INDEX_1;
    public static final int ATTRS_0101000E_7F030417_INDEX_33;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_1;
    public static final int ATTRS_01010034_7F03047A_INDEX_24;
    public static final int ATTRS_010100D4_7F0304AB_INDEX_20;
    public static final int ATTRS_010104B6_7F0302C8_INDEX_2;
    public static final int ATTRS_0101000E_7F030417_INDEX_34;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_2;
    public static final int ATTRS_01010034_7F03047A_INDEX_25;
    public static final int ATTRS_010100D4_7F0304AB_INDEX_21;
    public static final int ATTRS_0101000E_7F030417_INDEX_35;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_3;
    public static final int ATTRS_01010034_7F03047A_INDEX_26;
    /**
     * Slot 0 of ATTRS_01010034_7F0302C8 holds 16842804. That is the one id where this array
     * differs from ATTRS_010104B6_7F0302C8, whose slot 0 holds 16843958.
     */
    public static final int ATTRS_01010034_7F0302C8_INDEX_0;
    public static final int ATTRS_01010095_7F030475_INDEX_0;
    public static final int ATTRS_0101000E_7F030417_INDEX_36;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_4;
    public static final int ATTRS_01010034_7F03047A_INDEX_27;
    /**
     * ATTRS_0101000E_7F0303E1 holds four ids, 16842766, 2130903220, 2130903999 and 2130904033, and
     * slots 0 to 3 are all declared here.
     */
    public static final int ATTRS_0101000E_7F0303E1_INDEX_0;
    public static final int ATTRS_01010034_7F0302C8_INDEX_1;
    /**
     * The only slot of ATTRS_7F0302FE, which holds 2130903806.
     */
    public static final int ATTRS_7F0302FE_INDEX_0;
    public static final int ATTRS_01010095_7F030475_INDEX_1;
    public static final int ATTRS_0101000E_7F030417_INDEX_37;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_5;
    public static final int ATTRS_01010034_7F03047A_INDEX_28;
    /**
     * ATTRS_01010109_7F03020C holds three ids, 16843017, 16843264 and 2130903564, and slots 0 to 2
     * cover it.
     */
    public static final int ATTRS_01010109_7F03020C_INDEX_0;
    public static final int ATTRS_0101000E_7F0303E1_INDEX_1;
    public static final int ATTRS_01010034_7F0302C8_INDEX_2;
    public static final int ATTRS_01010095_7F030475_INDEX_2;
    public static final int ATTRS_0101000E_7F030417_INDEX_38;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_6;
    public static final int ATTRS_01010034_7F03047A_INDEX_29;
    public static final int ATTRS_01010109_7F03020C_INDEX_1;
    public static final int ATTRS_0101000E_7F0303E1_INDEX_2;
    public static final int ATTRS_01010095_7F030475_INDEX_3;
    public static final int ATTRS_0101000E_7F030417_INDEX_39;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_7;
    public static final int ATTRS_01010034_7F03047A_INDEX_30;
    public static final int ATTRS_01010109_7F03020C_INDEX_2;
    public static final int ATTRS_0101000E_7F0303E1_INDEX_3;
    /**
     * ATTRS_7F030050_7F030272 holds 2130903120, 2130903263 and 2130903666, and its three slots 0
     * to 2 are all declared.
     */
    public static final int ATTRS_7F030050_7F030272_INDEX_0;
    public static final int ATTRS_01010095_7F030475_INDEX_4;
    public static final int ATTRS_0101000E_7F030417_INDEX_40;
    public static final int ATTRS_7F0302C0_7F0302C2_INDEX_0;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_8;
    public static final int ATTRS_01010034_7F03047A_INDEX_31;
    public static final int ATTRS_7F030050_7F030272_INDEX_1;
    /**
     * Only slot 0 of the twelve-id ATTRS_010100C4_7F0303F2 has a field; it holds 16842948.
     */
    public static final int ATTRS_010100C4_7F0303F2_INDEX_0;
    public static final int ATTRS_01010095_7F030475_INDEX_5;
    public static final int ATTRS_0101000E_7F030417_INDEX_41;
    public static final int ATTRS_7F0302C0_7F0302C2_INDEX_1;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_9;
    public static final int ATTRS_01010034_7F03047A_INDEX_32;
    /**
     * Position fields for the eleven-id ATTRS_0101020D_7F0304F1 start at slot 1 here, which holds
     * 2130903120, and run up to slot 10, which holds 2130904305. Slots 0 and 6 have no field.
     */
    public static final int ATTRS_0101020D_7F0304F1_INDEX_1;
    public static final int ATTRS_7F030050_7F030272_INDEX_2;
    public static final int ATTRS_01010095_7F030475_INDEX_6;
    public static final int ATTRS_0101000E_7F030417_INDEX_42;
    public static final int ATTRS_7F0302C0_7F0302C2_INDEX_2;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_10;
    public static final int ATTRS_01010034_7F03047A_INDEX_33;
    public static final int ATTRS_0101020D_7F0304F1_INDEX_2;
    public static final int ATTRS_01010095_7F030475_INDEX_7;
    public static final int ATTRS_0101000E_7F030417_INDEX_43;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_11;
    public static final int ATTRS_01010034_7F03047A_INDEX_34;
    public static final int ATTRS_0101020D_7F0304F1_INDEX_3;
    public static final int ATTRS_7F0302DB_7F03049D_INDEX_0;
    /**
     * ATTRS_7F03006E holds the single id 2130903150, so slot 0 is its only valid position.
     */
    public static final int ATTRS_7F03006E_INDEX_0;
    public static final int ATTRS_01010095_7F030475_INDEX_8;
    public static final int ATTRS_0101000E_7F030417_INDEX_44;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_12;
    public static final int ATTRS_01010034_7F03047A_INDEX_35;
    public static final int ATTRS_0101020D_7F0304F1_INDEX_4;
    public static final int ATTRS_7F0302DB_7F03049D_INDEX_1;
    public static final int ATTRS_01010095_7F030475_INDEX_9;
    public static final int ATTRS_0101000E_7F030417_INDEX_45;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_13;
    public static final int ATTRS_01010034_7F03047A_INDEX_36;
    public static final int ATTRS_0101020D_7F0304F1_INDEX_5;
    public static final int ATTRS_7F0302DB_7F03049D_INDEX_2;
    public static final int ATTRS_01010095_7F030475_INDEX_10;
    public static final int ATTRS_0101000E_7F030417_INDEX_46;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_14;
    public static final int ATTRS_01010034_7F03047A_INDEX_37;
    public static final int ATTRS_0101020D_7F0304F1_INDEX_7;
    public static final int ATTRS_7F0302DB_7F03049D_INDEX_3;
    /**
     * Slot 12 of the sixteen-id ATTRS_01010095_7F030475 holds 2130903551. The fields for that
     * array skip slots 11, 13 and 15 and end at INDEX_14, which holds 2130904126.
     */
    public static final int ATTRS_01010095_7F030475_INDEX_12;
    public static final int ATTRS_0101000E_7F030417_INDEX_47;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_15;
    public static final int ATTRS_01010034_7F03047A_INDEX_39;
    public static final int ATTRS_0101020D_7F0304F1_INDEX_8;
    public static final int ATTRS_7F0302DB_7F03049D_INDEX_4;
    public static final int ATTRS_7F03014F_7F030159_INDEX_0;
    public static final int ATTRS_01010095_7F030475_INDEX_14;
    public static final int ATTRS_0101000E_7F030417_INDEX_48;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_16;
    public static final int ATTRS_01010034_7F03047A_INDEX_40;
    public static final int ATTRS_0101020D_7F0304F1_INDEX_9;
    public static final int ATTRS_7F03014F_7F030159_INDEX_1;
    public static final int ATTRS_0101000E_7F030417_INDEX_49;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_17;
    public static final int ATTRS_01010034_7F03047A_INDEX_41;
    public static final int ATTRS_0101020D_7F0304F1_INDEX_10;
    public static final int ATTRS_7F03014F_7F030159_INDEX_2;
    /**
     * ATTRS_7F030470 holds the single id 2130904176, so slot 0 is its only valid position.
     */
    public static final int ATTRS_7F030470_INDEX_0;
    public static final int ATTRS_0101000E_7F030417_INDEX_50;
    /**
     * Slot 0 of the 27-id ATTRS_7F03003C_7F0304D6 holds 2130903100. It is declared near the end of
     * the list, after INDEX_3 through INDEX_26, which shows that declaration order carries no
     * meaning.
     */
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_0;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_18;
    public static final int ATTRS_7F03014F_7F030159_INDEX_3;
    public static final int ATTRS_0101000E_7F030417_INDEX_51;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_1;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_19;
    public static final int ATTRS_010101B7_7F03026F_INDEX_0;
    public static final int ATTRS_7F03014F_7F030159_INDEX_4;
    public static final int ATTRS_0101000E_7F030417_INDEX_0;
    public static final int ATTRS_0101000E_7F030417_INDEX_52;
    public static final int ATTRS_7F03003C_7F0304D6_INDEX_2;
    public static final int ATTRS_0101011F_7F0303CE_INDEX_20;
    public static final int ATTRS_010101B7_7F03026F_INDEX_1;
    public static final int ATTRS_7F03014F_7F030159_INDEX_5;
    public static final int ATTRS_0101000E_7F030417_INDEX_1;
    public static final int ATTRS_0101000E_7F030417_INDEX_53;
    /**
     * Array fields begin here. Each name records the first and last element in hexadecimal, and an
     * element count of one gives a single id in the name. Names say nothing about the middle
     * elements, so arrays sharing both ends are told apart by a _LONG, _SHORT or _COPY suffix.
     * final fixes only the field's reference, so every reader of a field shares the one array
     * object built for it in the static block.
     */
    public static final int[] ATTRS_7F030047_7F0304AA_LONG;
    public static final int[] ATTRS_010100B3;
    public static final int[] ATTRS_0101013F;
    /**
     * Becomes a zero-length array, so any index read throws ArrayIndexOutOfBoundsException and a
     * loop over it runs zero times. It has no INDEX fields.
     */
    public static final int[] EMPTY_ATTRS;
    /**
     * Six ids against 29 in the LONG variant. This array holds 2130903272 at slot 2, which the
     * LONG array does not contain at all, so it is not a prefix or a cut-down copy of that array.
     */
    public static final int[] ATTRS_7F030047_7F0304AA_SHORT;
    public static final int[] ATTRS_7F0301BA_7F03024D;
    public static final int[] ATTRS_010100F2_7F0303DF;
    public static final int[] ATTRS_0101011C_0101030D;
    public static final int[] ATTRS_010100D0_01010199;
    public static final int[] ATTRS_01010199_0101044B;
    public static final int[] ATTRS_010100D4_7F030406;
    public static final int[] ATTRS_7F0303FD_7F030403;
    public static final int[] ATTRS_7F0302C0_7F0302C2;
    /**
     * Built by its own new int[0], so it is a different object from EMPTY_ATTRS even though both
     * have length zero. A reference comparison with == between the two gives false.
     */
    public static final int[] EMPTY_ATTRS_COPY;
    public static final int[] ATTRS_01010119_7F03049A;
    public static final int[] ATTRS_01010142_7F030495;
    public static final int[] ATTRS_01010034_01010393;
    public static final int[] ATTRS_01010034_7F030475;
    public static final int[] ATTRS_01010057_7F0304EE;
    public static final int[] ATTRS_7F03003C_7F0304D6;
    public static final int[] ATTRS_01010139_7F0304C3;
    public static final int[] ATTRS_7F030028_7F0303AC;
    public static final int[] ATTRS_01010140_7F0303CA;
    public static final int[] ATTRS_0101011F_7F0303CE;
    public static final int[] ATTRS_7F03002D;
    public static final int[] ATTRS_7F03039D_7F0303CD;
    public static final int[] ATTRS_0101013F_7F030149;
    public static final int[] ATTRS_7F0300A3_7F0300AD;
    public static final int[] ATTRS_01010108_7F0300B2;
    public static final int[] ATTRS_01010034_7F03047A;
    public static final int[] ATTRS_7F0300B5_7F0303E1;
    public static final int[] ATTRS_7F030248_7F03024B;
    public static final int[] ATTRS_7F0300DD_7F0300E0;
    public static final int[] ATTRS_7F0300DE_7F0303C0;
    public static final int[] ATTRS_7F0300EC_7F0304AC;
    public static final int[] ATTRS_7F030282_7F030283;
    public static final int[] ATTRS_010101A5_7F030274;
    public static final int[] ATTRS_01010107_7F03009A;
    public static final int[] ATTRS_010100C4_7F0304DC;
    public static final int[] ATTRS_010100C4_7F0302C3;
    public static final int[] ATTRS_7F03013B_7F03038B;
    public static final int[] ATTRS_010100C4_7F0304CA;
    public static final int[] ATTRS_7F030273_7F030405;
    public static final int[] ATTRS_010100B3_7F0302BD;
    public static final int[] ATTRS_7F03003B_7F03031F;
    public static final int[] ATTRS_7F030039_7F030480;
    public static final int[] ATTRS_7F03019F;
    public static final int[] ATTRS_7F0300EB_7F0303D8;
    public static final int[] ATTRS_7F030067_7F030068;
    public static final int[] ATTRS_0101000E_7F0304D1;
    public static final int[] ATTRS_7F030067;
    public static final int[] ATTRS_7F030268_7F0302C9;
    public static final int[] ATTRS_7F030200_7F030206;
    public static final int[] ATTRS_01010532_7F0304CF;
    public static final int[] ATTRS_01010109_7F03020C;
    /**
     * LONG and SHORT here differ only in the middle id. LONG holds 16842755, 16842960 and
     * 16842961, while SHORT drops 16842960, so slot 1 reads 16842960 in LONG and 16842961 in
     * SHORT.
     */
    public static final int[] ATTRS_01010003_010100D1_LONG;
    public static final int[] ATTRS_01010003_010100D1_SHORT;
    public static final int[] ATTRS_0101019D_01010513;
    public static final int[] ATTRS_010101A5_01010514;
    public static final int[] ATTRS_7F030030_7F0304DE;
    public static final int[] ATTRS_7F0302DF_7F030377;
    public static final int[] ATTRS_0101031F_7F0304CA;
    public static final int[] ATTRS_0101031F_7F0304E4;
    public static final int[] ATTRS_7F030164_7F0304C8;
    public static final int[] ATTRS_0101031F_7F0304E3;
    public static final int[] ATTRS_7F03020D_7F0304DB;
    public static final int[] ATTRS_010100C4_7F030324;
    public static final int[] ATTRS_010100AF_7F0303D2;
    public static final int[] ATTRS_010100B3_01010181;
    public static final int[] ATTRS_7F030245_7F0304C2;
    public static final int[] ATTRS_010102AC_010102AD;
    public static final int[] ATTRS_7F030049_7F030050;
    public static final int[] ATTRS_7F0302E2_7F0302E7;
    public static final int[] ATTRS_01010220_7F0303DE;
    public static final int[] ATTRS_010100D4_7F0304AB;
    public static final int[] ATTRS_0101000E_7F0303E1;
    public static final int[] ATTRS_0101020D_7F0304F1;
    public static final int[] ATTRS_010101B7_7F03026F;
    public static final int[] ATTRS_010101E5_7F030409;
    public static final int[] ATTRS_01010107_7F0304D3;
    public static final int[] ATTRS_7F030400_7F030401;
    public static final int[] ATTRS_7F030180_7F03027A;
    public static final int[] ATTRS_7F030099_7F0304D3;
    public static final int[] ATTRS_7F0303C2_7F0303CA;
    public static final int[] ATTRS_7F030484_7F0304BF;
    public static final int[] ATTRS_010104B6_7F0302C8;
    public static final int[] ATTRS_01010034_7F0302C8;
    public static final int[] ATTRS_7F030050_7F030272;
    public static final int[] ATTRS_7F0302DB_7F03049D;
    public static final int[] ATTRS_0101000E_010101E0;
    public static final int[] ATTRS_01010002_7F0304B3;
    public static final int[] ATTRS_010100AE_7F03040A;
    public static final int[] ATTRS_7F030325_7F03032A;
    public static final int[] ATTRS_7F030031_7F0304C8;
    public static final int[] ATTRS_7F030367_7F03036A;
    public static final int[] ATTRS_7F030037_7F0303D5;
    public static final int[] ATTRS_7F030173_7F03027D;
    public static final int[] ATTRS_7F03043B_7F03043D;
    public static final int[] ATTRS_01010155_7F0303C2;
    public static final int[] ATTRS_7F030026_7F03031C;
    public static final int[] ATTRS_7F03021F_7F0303CA;
    public static final int[] ATTRS_010100B3_7F0304B4;
    public static final int[] ATTRS_7F0300DC_7F03043A;
    public static final int[] ATTRS_7F03003D_7F0304B7;
    public static final int[] ATTRS_01010176_7F03036D;
    public static final int[] ATTRS_7F0303FC;
    public static final int[] ATTRS_010100DC_7F0304DC;
    public static final int[] ATTRS_7F0302FE;
    public static final int[] ATTRS_7F030322_7F0304D4;
    public static final int[] ATTRS_7F03036F_7F030376;
    public static final int[] ATTRS_010100C4_7F0303F2;
    public static final int[] ATTRS_7F03024E;
    public static final int[] ATTRS_7F03006E;
    public static final int[] ATTRS_01010034_7F03049B;
    public static final int[] ATTRS_01010034_7F0304DD;
    public static final int[] ATTRS_7F03014F_7F030159;
    public static final int[] ATTRS_7F030143_7F030409;
    public static final int[] ATTRS_0101011F_7F0303CA_SHORT;
    public static final int[] ATTRS_0101000E_7F0304C2;
    public static final int[] ATTRS_7F0303E4_7F0303E6;
    public static final int[] ATTRS_0101011F_7F0303CA_LONG;
    public static final int[] ATTRS_010100B2_7F03038F;
    public static final int[] ATTRS_010100D0_7F03013A;
    /**
     * Holds the same six ids as ATTRS_0101011C_0101030D but is a separate array object.
     * Arrays.equals on the two gives true, while == gives false.
     */
    public static final int[] ATTRS_0101011C_0101030D_COPY;
    public static final int[] ATTRS_01010199;
    public static final int[] ATTRS_7F030177;
    public static final int[] ATTRS_01010124_7F0304C5;
    public static final int[] ATTRS_7F0304D3;
    public static final int[] ATTRS_01010002_0101014F;
    public static final int[] ATTRS_7F03041D_7F030439;
    public static final int[] ATTRS_01010095_7F030475;
    public static final int[] ATTRS_7F030470;
    public static final int[] ATTRS_0101000E_7F030417;
    public static final int[] ATTRS_01010034_7F0301AE;
    public static final int[] ATTRS_010100AF_7F0304A8;
    public static final int[] ATTRS_01010034_7F0303D3;
    public static final int[] ATTRS_01010320_7F0304C6;
    public static final int[] ATTRS_010100D0_7F0304C9;
    public static final int[] ATTRS_7F03013A_7F0303AB;
    public static final int[] ATTRS_01010000_7F03047F;
    public static final int[] ATTRS_010100D4_7F030051;
    public static final int[] ATTRS_010100C4;
    public static final int[] ATTRS_010100D0_010100F3;

    static {
        // Runs once, during class initialization, in textual order. Every position int is assigned
        // before the first array is created. Java requires each blank static final above to be
        // definitely assigned exactly once here, so dropping or repeating any assignment is a
        // compile error, not a runtime default of zero.
        ATTRS_7F03003C_7F0304D6_INDEX_3 = 3;
        ATTRS_0101011F_7F0303CE_INDEX_21 = 21;
        ATTRS_7F0300DD_7F0300E0_INDEX_0 = 0;
        ATTRS_010101B7_7F03026F_INDEX_2 = 2;
        ATTRS_7F03014F_7F030159_INDEX_6 = 6;
        ATTRS_0101000E_7F030417_INDEX_2 = 2;
        // Value 54 points at 2130903934 in ATTRS_0101000E_7F030417. Its neighbours INDEX_55
        // through INDEX_61 follow on the next lines, interleaved with fields of other arrays.
        ATTRS_0101000E_7F030417_INDEX_54 = 54;
        ATTRS_7F03003C_7F0304D6_INDEX_4 = 4;
        ATTRS_0101011F_7F0303CE_INDEX_23 = 23;
        ATTRS_7F0300DD_7F0300E0_INDEX_1 = 1;
        ATTRS_010101B7_7F03026F_INDEX_3 = 3;
        ATTRS_7F03014F_7F030159_INDEX_7 = 7;
        ATTRS_0101000E_7F030417_INDEX_3 = 3;
        ATTRS_0101000E_7F030417_INDEX_55 = 55;
        ATTRS_7F03003C_7F0304D6_INDEX_5 = 5;
        ATTRS_010101B7_7F03026F_INDEX_4 = 4;
        ATTRS_7F03014F_7F030159_INDEX_8 = 8;
        ATTRS_0101000E_7F030417_INDEX_4 = 4;
        ATTRS_0101000E_7F030417_INDEX_56 = 56;
        ATTRS_7F03003C_7F0304D6_INDEX_6 = 6;
        ATTRS_7F0300DE_7F0303C0_INDEX_0 = 0;
        ATTRS_010101B7_7F03026F_INDEX_5 = 5;
        ATTRS_7F03014F_7F030159_INDEX_9 = 9;
        ATTRS_0101000E_7F030417_INDEX_5 = 5;
        ATTRS_0101000E_7F030417_INDEX_57 = 57;
        ATTRS_7F03003C_7F0304D6_INDEX_7 = 7;
        ATTRS_7F0300DE_7F0303C0_INDEX_1 = 1;
        ATTRS_010101B7_7F03026F_INDEX_6 = 6;
        ATTRS_0101000E_7F030417_INDEX_6 = 6;
        ATTRS_0101000E_7F030417_INDEX_58 = 58;
        ATTRS_7F03003C_7F0304D6_INDEX_8 = 8;
        ATTRS_7F0300DE_7F0303C0_INDEX_2 = 2;
        ATTRS_010101B7_7F03026F_INDEX_7 = 7;
        ATTRS_01010155_7F0303C2_INDEX_0 = 0;
        ATTRS_0101000E_7F030417_INDEX_7 = 7;
        ATTRS_0101000E_7F030417_INDEX_59 = 59;
        ATTRS_7F03003C_7F0304D6_INDEX_9 = 9;
        ATTRS_7F0300A3_7F0300AD_INDEX_0 = 0;
        ATTRS_01010220_7F0303DE_INDEX_0 = 0;
        ATTRS_010101B7_7F03026F_INDEX_8 = 8;
        ATTRS_01010155_7F0303C2_INDEX_1 = 1;
        ATTRS_0101011F_7F0303CA_SHORT_INDEX_2 = 2;
        ATTRS_0101000E_7F030417_INDEX_8 = 8;
        ATTRS_0101000E_7F030417_INDEX_60 = 60;
        ATTRS_7F03003C_7F0304D6_INDEX_10 = 10;
        ATTRS_01010220_7F0303DE_INDEX_1 = 1;
        ATTRS_010101B7_7F03026F_INDEX_9 = 9;
        ATTRS_01010155_7F0303C2_INDEX_2 = 2;
        ATTRS_0101011F_7F0303CA_SHORT_INDEX_3 = 3;
        ATTRS_0101000E_7F030417_INDEX_9 = 9;
        ATTRS_0101000E_7F030417_INDEX_61 = 61;
        ATTRS_7F03003C_7F0304D6_INDEX_11 = 11;
        ATTRS_01010220_7F0303DE_INDEX_2 = 2;
        ATTRS_01010155_7F0303C2_INDEX_3 = 3;
        ATTRS_0101011F_7F0303CA_SHORT_INDEX_4 = 4;
        ATTRS_0101000E_7F030417_INDEX_10 = 10;
        ATTRS_0101000E_7F030417_INDEX_64 = 64;
        ATTRS_7F03003C_7F0304D6_INDEX_12 = 12;
        ATTRS_01010034_7F03047A_INDEX_0 = 0;
        ATTRS_01010220_7F0303DE_INDEX_3 = 3;
        ATTRS_01010155_7F0303C2_INDEX_4 = 4;
        ATTRS_0101011F_7F0303CA_SHORT_INDEX_5 = 5;
        ATTRS_0101000E_7F030417_INDEX_11 = 11;
        ATTRS_0101000E_7F030417_INDEX_65 = 65;
        ATTRS_7F03003C_7F0304D6_INDEX_13 = 13;
        ATTRS_01010034_7F03047A_INDEX_1 = 1;
        ATTRS_01010220_7F0303DE_INDEX_4 = 4;
        ATTRS_01010107_7F0304D3_INDEX_0 = 0;
        ATTRS_0101011F_7F0303CA_SHORT_INDEX_6 = 6;
        ATTRS_0101000E_7F030417_INDEX_12 = 12;
        ATTRS_0101000E_7F030417_INDEX_66 = 66;
        ATTRS_7F03003C_7F0304D6_INDEX_14 = 14;
        ATTRS_01010034_7F03047A_INDEX_3 = 3;
        ATTRS_01010220_7F0303DE_INDEX_5 = 5;
        ATTRS_01010107_7F0304D3_INDEX_1 = 1;
        ATTRS_7F030026_7F03031C_INDEX_0 = 0;
        ATTRS_0101000E_7F030417_INDEX_13 = 13;
        ATTRS_0101000E_7F030417_INDEX_67 = 67;
        ATTRS_7F03003C_7F0304D6_INDEX_15 = 15;
        ATTRS_01010034_7F03047A_INDEX_4 = 4;
        ATTRS_01010220_7F0303DE_INDEX_6 = 6;
        ATTRS_01010107_7F0304D3_INDEX_2 = 2;
        ATTRS_7F030026_7F03031C_INDEX_1 = 1;
        ATTRS_0101000E_7F030417_INDEX_14 = 14;
        ATTRS_0101000E_7F030417_INDEX_68 = 68;
        ATTRS_7F03003C_7F0304D6_INDEX_16 = 16;
        ATTRS_01010034_7F03047A_INDEX_5 = 5;
        ATTRS_01010107_7F0304D3_INDEX_3 = 3;
        ATTRS_7F030026_7F03031C_INDEX_2 = 2;
        ATTRS_0101000E_7F030417_INDEX_15 = 15;
        ATTRS_0101000E_7F030417_INDEX_69 = 69;
        ATTRS_7F03003C_7F0304D6_INDEX_17 = 17;
        ATTRS_01010034_7F03047A_INDEX_6 = 6;
        ATTRS_010100D4_7F0304AB_INDEX_0 = 0;
        ATTRS_01010107_7F0304D3_INDEX_4 = 4;
        ATTRS_7F030026_7F03031C_INDEX_3 = 3;
        ATTRS_0101011F_7F0303CA_LONG_INDEX_0 = 0;
        ATTRS_0101000E_7F030417_INDEX_16 = 16;
        ATTRS_0101000E_7F030417_INDEX_70 = 70;
        ATTRS_7F03003C_7F0304D6_INDEX_18 = 18;
        ATTRS_01010034_7F03047A_INDEX_7 = 7;
        ATTRS_010100D4_7F0304AB_INDEX_1 = 1;
        ATTRS_01010107_7F0304D3_INDEX_6 = 6;
        ATTRS_7F030026_7F03031C_INDEX_4 = 4;
        ATTRS_0101011F_7F0303CA_LONG_INDEX_1 = 1;
        ATTRS_0101000E_7F030417_INDEX_17 = 17;
        ATTRS_0101000E_7F030417_INDEX_71 = 71;
        ATTRS_7F03003C_7F0304D6_INDEX_19 = 19;
        ATTRS_01010034_7F03047A_INDEX_8 = 8;
        ATTRS_010100D4_7F0304AB_INDEX_2 = 2;
        ATTRS_01010107_7F0304D3_INDEX_7 = 7;
        ATTRS_7F030026_7F03031C_INDEX_5 = 5;
        ATTRS_0101011F_7F0303CA_LONG_INDEX_2 = 2;
        ATTRS_0101000E_7F030417_INDEX_18 = 18;
        ATTRS_0101000E_7F030417_INDEX_72 = 72;
        ATTRS_7F03003C_7F0304D6_INDEX_20 = 20;
        ATTRS_01010034_7F03047A_INDEX_9 = 9;
        ATTRS_010100D4_7F0304AB_INDEX_3 = 3;
        ATTRS_01010107_7F0304D3_INDEX_8 = 8;
        ATTRS_7F030026_7F03031C_INDEX_6 = 6;
        ATTRS_0101011F_7F0303CA_LONG_INDEX_3 = 3;
        ATTRS_0101000E_7F030417_INDEX_19 = 19;
        // 73 is the highest value set for ATTRS_0101000E_7F030417 and equals that array's length,
        // 74, minus one.
        ATTRS_0101000E_7F030417_INDEX_73 = 73;
        ATTRS_7F03003C_7F0304D6_INDEX_21 = 21;
        ATTRS_01010034_7F03047A_INDEX_10 = 10;
        ATTRS_010100D4_7F0304AB_INDEX_4 = 4;
        ATTRS_01010107_7F0304D3_INDEX_9 = 9;
        ATTRS_7F030026_7F03031C_INDEX_7 = 7;
        ATTRS_0101011F_7F0303CA_LONG_INDEX_4 = 4;
        ATTRS_0101000E_7F030417_INDEX_20 = 20;
        ATTRS_7F03003C_7F0304D6_INDEX_22 = 22;
        ATTRS_01010034_7F03047A_INDEX_11 = 11;
        ATTRS_010100D4_7F0304AB_INDEX_5 = 5;
        ATTRS_01010107_7F0304D3_INDEX_10 = 10;
        ATTRS_7F030026_7F03031C_INDEX_8 = 8;
        ATTRS_0101011F_7F0303CA_LONG_INDEX_5 = 5;
        ATTRS_0101000E_7F030417_INDEX_21 = 21;
        ATTRS_01010034_7F0301AE_INDEX_0 = 0;
        ATTRS_7F03003C_7F0304D6_INDEX_23 = 23;
        ATTRS_01010034_7F03047A_INDEX_12 = 12;
        ATTRS_7F0300EB_7F0303D8_INDEX_0 = 0;
        ATTRS_010100D4_7F0304AB_INDEX_6 = 6;
        ATTRS_7F030026_7F03031C_INDEX_9 = 9;
        ATTRS_0101011F_7F0303CA_LONG_INDEX_6 = 6;
        ATTRS_0101000E_7F030417_INDEX_22 = 22;
        ATTRS_01010034_7F0301AE_INDEX_1 = 1;
        ATTRS_7F03003C_7F0304D6_INDEX_24 = 24;
        ATTRS_01010034_7F03047A_INDEX_13 = 13;
        ATTRS_7F0300EB_7F0303D8_INDEX_2 = 2;
        ATTRS_010100D4_7F0304AB_INDEX_7 = 7;
        ATTRS_7F030026_7F03031C_INDEX_10 = 10;
        ATTRS_0101011F_7F0303CA_LONG_INDEX_7 = 7;
        ATTRS_0101000E_7F030417_INDEX_23 = 23;
        ATTRS_01010034_7F0301AE_INDEX_2 = 2;
        ATTRS_7F03003C_7F0304D6_INDEX_25 = 25;
        ATTRS_01010034_7F03047A_INDEX_14 = 14;
        ATTRS_7F0300EB_7F0303D8_INDEX_3 = 3;
        ATTRS_010100D4_7F0304AB_INDEX_8 = 8;
        ATTRS_7F030026_7F03031C_INDEX_11 = 11;
        ATTRS_0101011F_7F0303CA_LONG_INDEX_8 = 8;
        ATTRS_0101000E_7F030417_INDEX_24 = 24;
        // 26 is the last slot of the 27-id ATTRS_7F03003C_7F0304D6, whose initializer has three
        // rows of 8 and a final row of 3. It reads 2130904278, the last id named in the array's
        // field name.
        ATTRS_7F03003C_7F0304D6_INDEX_26 = 26;
        ATTRS_01010034_7F03047A_INDEX_15 = 15;
        ATTRS_7F0300EB_7F0303D8_INDEX_4 = 4;
        ATTRS_010100D4_7F0304AB_INDEX_9 = 9;
        ATTRS_7F030099_7F0304D3_INDEX_0 = 0;
        ATTRS_7F030026_7F03031C_INDEX_12 = 12;
        ATTRS_0101011F_7F0303CA_LONG_INDEX_9 = 9;
        ATTRS_0101000E_7F030417_INDEX_25 = 25;
        ATTRS_01010034_7F03047A_INDEX_16 = 16;
        ATTRS_7F0300EB_7F0303D8_INDEX_5 = 5;
        ATTRS_010100D4_7F0304AB_INDEX_10 = 10;
        ATTRS_7F030099_7F0304D3_INDEX_1 = 1;
        ATTRS_7F030026_7F03031C_INDEX_13 = 13;
        ATTRS_0101000E_7F030417_INDEX_26 = 26;
        ATTRS_01010034_7F03047A_INDEX_17 = 17;
        ATTRS_7F0300EB_7F0303D8_INDEX_6 = 6;
        ATTRS_010100D4_7F0304AB_INDEX_11 = 11;
        ATTRS_7F030026_7F03031C_INDEX_14 = 14;
        ATTRS_0101000E_7F030417_INDEX_27 = 27;
        ATTRS_01010034_7F03047A_INDEX_18 = 18;
        ATTRS_010100D4_7F0304AB_INDEX_12 = 12;
        ATTRS_7F0303C2_7F0303CA_INDEX_0 = 0;
        ATTRS_7F030026_7F03031C_INDEX_15 = 15;
        ATTRS_0101000E_7F030417_INDEX_28 = 28;
        ATTRS_01010140_7F0303CA_INDEX_0 = 0;
        ATTRS_01010034_7F03047A_INDEX_19 = 19;
        ATTRS_7F030067_7F030068_INDEX_0 = 0;
        ATTRS_010100D4_7F0304AB_INDEX_13 = 13;
        ATTRS_7F0303C2_7F0303CA_INDEX_1 = 1;
        ATTRS_0101000E_7F030417_INDEX_29 = 29;
        ATTRS_01010140_7F0303CA_INDEX_1 = 1;
        ATTRS_01010034_7F03047A_INDEX_20 = 20;
        ATTRS_7F030067_7F030068_INDEX_1 = 1;
        ATTRS_010100D4_7F0304AB_INDEX_14 = 14;
        ATTRS_0101000E_7F030417_INDEX_30 = 30;
        ATTRS_01010140_7F0303CA_INDEX_2 = 2;
        ATTRS_01010034_7F03047A_INDEX_21 = 21;
        ATTRS_010100D4_7F0304AB_INDEX_15 = 15;
        ATTRS_0101000E_7F030417_INDEX_31 = 31;
        ATTRS_01010034_7F03047A_INDEX_22 = 22;
        ATTRS_010100D4_7F0304AB_INDEX_16 = 16;
        ATTRS_010104B6_7F0302C8_INDEX_0 = 0;
        ATTRS_0101000E_7F030417_INDEX_32 = 32;
        ATTRS_0101011F_7F0303CE_INDEX_0 = 0;
        ATTRS_01010034_7F03047A_INDEX_23 = 23;
        ATTRS_7F030067_INDEX_0 = 0;
        ATTRS_010100D4_7F0304AB_INDEX_19 = 19;
        ATTRS_010104B6_7F0302C8_INDEX_1 = 1;
        ATTRS_0101000E_7F030417_INDEX_33 = 33;
        ATTRS_0101011F_7F0303CE_INDEX_1 = 1;
        ATTRS_01010034_7F03047A_INDEX_24 = 24;
        ATTRS_010100D4_7F0304AB_INDEX_20 = 20;
        ATTRS_010104B6_7F0302C8_INDEX_2 = 2;
        ATTRS_0101000E_7F030417_INDEX_34 = 34;
        ATTRS_0101011F_7F0303CE_INDEX_2 = 2;
        ATTRS_01010034_7F03047A_INDEX_25 = 25;
        ATTRS_010100D4_7F0304AB_INDEX_21 = 21;
        ATTRS_0101000E_7F030417_INDEX_35 = 35;
        ATTRS_0101011F_7F0303CE_INDEX_3 = 3;
        ATTRS_01010034_7F03047A_INDEX_26 = 26;
        ATTRS_01010034_7F0302C8_INDEX_0 = 0;
        ATTRS_01010095_7F030475_INDEX_0 = 0;
        ATTRS_0101000E_7F030417_INDEX_36 = 36;
        ATTRS_0101011F_7F0303CE_INDEX_4 = 4;
        ATTRS_01010034_7F03047A_INDEX_27 = 27;
        ATTRS_0101000E_7F0303E1_INDEX_0 = 0;
        ATTRS_01010034_7F0302C8_INDEX_1 = 1;
        ATTRS_7F0302FE_INDEX_0 = 0;
        ATTRS_01010095_7F030475_INDEX_1 = 1;
        ATTRS_0101000E_7F030417_INDEX_37 = 37;
        ATTRS_0101011F_7F0303CE_INDEX_5 = 5;
        ATTRS_01010034_7F03047A_INDEX_28 = 28;
        ATTRS_01010109_7F03020C_INDEX_0 = 0;
        ATTRS_0101000E_7F0303E1_INDEX_1 = 1;
        ATTRS_01010034_7F0302C8_INDEX_2 = 2;
        ATTRS_01010095_7F030475_INDEX_2 = 2;
        ATTRS_0101000E_7F030417_INDEX_38 = 38;
        ATTRS_0101011F_7F0303CE_INDEX_6 = 6;
        ATTRS_01010034_7F03047A_INDEX_29 = 29;
        ATTRS_01010109_7F03020C_INDEX_1 = 1;
        ATTRS_0101000E_7F0303E1_INDEX_2 = 2;
        ATTRS_01010095_7F030475_INDEX_3 = 3;
        ATTRS_0101000E_7F030417_INDEX_39 = 39;
        ATTRS_0101011F_7F0303CE_INDEX_7 = 7;
        ATTRS_01010034_7F03047A_INDEX_30 = 30;
        ATTRS_01010109_7F03020C_INDEX_2 = 2;
        ATTRS_0101000E_7F0303E1_INDEX_3 = 3;
        ATTRS_7F030050_7F030272_INDEX_0 = 0;
        ATTRS_01010095_7F030475_INDEX_4 = 4;
        ATTRS_0101000E_7F030417_INDEX_40 = 40;
        ATTRS_7F0302C0_7F0302C2_INDEX_0 = 0;
        ATTRS_0101011F_7F0303CE_INDEX_8 = 8;
        ATTRS_01010034_7F03047A_INDEX_31 = 31;
        ATTRS_7F030050_7F030272_INDEX_1 = 1;
        ATTRS_010100C4_7F0303F2_INDEX_0 = 0;
        ATTRS_01010095_7F030475_INDEX_5 = 5;
        ATTRS_0101000E_7F030417_INDEX_41 = 41;
        ATTRS_7F0302C0_7F0302C2_INDEX_1 = 1;
        ATTRS_0101011F_7F0303CE_INDEX_9 = 9;
        ATTRS_01010034_7F03047A_INDEX_32 = 32;
        ATTRS_0101020D_7F0304F1_INDEX_1 = 1;
        ATTRS_7F030050_7F030272_INDEX_2 = 2;
        ATTRS_01010095_7F030475_INDEX_6 = 6;
        ATTRS_0101000E_7F030417_INDEX_42 = 42;
        ATTRS_7F0302C0_7F0302C2_INDEX_2 = 2;
        ATTRS_0101011F_7F0303CE_INDEX_10 = 10;
        ATTRS_01010034_7F03047A_INDEX_33 = 33;
        ATTRS_0101020D_7F0304F1_INDEX_2 = 2;
        ATTRS_01010095_7F030475_INDEX_7 = 7;
        ATTRS_0101000E_7F030417_INDEX_43 = 43;
        ATTRS_0101011F_7F0303CE_INDEX_11 = 11;
        ATTRS_01010034_7F03047A_INDEX_34 = 34;
        ATTRS_0101020D_7F0304F1_INDEX_3 = 3;
        ATTRS_7F0302DB_7F03049D_INDEX_0 = 0;
        ATTRS_7F03006E_INDEX_0 = 0;
        ATTRS_01010095_7F030475_INDEX_8 = 8;
        ATTRS_0101000E_7F030417_INDEX_44 = 44;
        ATTRS_0101011F_7F0303CE_INDEX_12 = 12;
        ATTRS_01010034_7F03047A_INDEX_35 = 35;
        ATTRS_0101020D_7F0304F1_INDEX_4 = 4;
        ATTRS_7F0302DB_7F03049D_INDEX_1 = 1;
        ATTRS_01010095_7F030475_INDEX_9 = 9;
        ATTRS_0101000E_7F030417_INDEX_45 = 45;
        ATTRS_0101011F_7F0303CE_INDEX_13 = 13;
        ATTRS_01010034_7F03047A_INDEX_36 = 36;
        ATTRS_0101020D_7F0304F1_INDEX_5 = 5;
        ATTRS_7F0302DB_7F03049D_INDEX_2 = 2;
        ATTRS_01010095_7F030475_INDEX_10 = 10;
        ATTRS_0101000E_7F030417_INDEX_46 = 46;
        ATTRS_0101011F_7F0303CE_INDEX_14 = 14;
        ATTRS_01010034_7F03047A_INDEX_37 = 37;
        ATTRS_0101020D_7F0304F1_INDEX_7 = 7;
        ATTRS_7F0302DB_7F03049D_INDEX_3 = 3;
        ATTRS_01010095_7F030475_INDEX_12 = 12;
        ATTRS_0101000E_7F030417_INDEX_47 = 47;
        ATTRS_0101011F_7F0303CE_INDEX_15 = 15;
        ATTRS_01010034_7F03047A_INDEX_39 = 39;
        ATTRS_0101020D_7F0304F1_INDEX_8 = 8;
        ATTRS_7F0302DB_7F03049D_INDEX_4 = 4;
        ATTRS_7F03014F_7F030159_INDEX_0 = 0;
        ATTRS_01010095_7F030475_INDEX_14 = 14;
        ATTRS_0101000E_7F030417_INDEX_48 = 48;
        ATTRS_0101011F_7F0303CE_INDEX_16 = 16;
        ATTRS_01010034_7F03047A_INDEX_40 = 40;
        ATTRS_0101020D_7F0304F1_INDEX_9 = 9;
        ATTRS_7F03014F_7F030159_INDEX_1 = 1;
        ATTRS_0101000E_7F030417_INDEX_49 = 49;
        ATTRS_0101011F_7F0303CE_INDEX_17 = 17;
        ATTRS_01010034_7F03047A_INDEX_41 = 41;
        ATTRS_0101020D_7F0304F1_INDEX_10 = 10;
        ATTRS_7F03014F_7F030159_INDEX_2 = 2;
        ATTRS_7F030470_INDEX_0 = 0;
        ATTRS_0101000E_7F030417_INDEX_50 = 50;
        // Slot 0 of ATTRS_7F03003C_7F0304D6 is assigned here, long after its higher slots. Only
        // the value matters, not its place in the block.
        ATTRS_7F03003C_7F0304D6_INDEX_0 = 0;
        ATTRS_0101011F_7F0303CE_INDEX_18 = 18;
        ATTRS_7F03014F_7F030159_INDEX_3 = 3;
        ATTRS_0101000E_7F030417_INDEX_51 = 51;
        ATTRS_7F03003C_7F0304D6_INDEX_1 = 1;
        ATTRS_0101011F_7F0303CE_INDEX_19 = 19;
        ATTRS_010101B7_7F03026F_INDEX_0 = 0;
        ATTRS_7F03014F_7F030159_INDEX_4 = 4;
        ATTRS_0101000E_7F030417_INDEX_0 = 0;
        ATTRS_0101000E_7F030417_INDEX_52 = 52;
        ATTRS_7F03003C_7F0304D6_INDEX_2 = 2;
        ATTRS_0101011F_7F0303CE_INDEX_20 = 20;
        ATTRS_010101B7_7F03026F_INDEX_1 = 1;
        ATTRS_7F03014F_7F030159_INDEX_5 = 5;
        ATTRS_0101000E_7F030417_INDEX_1 = 1;
        ATTRS_0101000E_7F030417_INDEX_53 = 53;
        // 29 ids on rows of 8, 8, 8 and 5. The first, 2130903111, and the last, 2130904234, are
        // the ids the field name gives.
        ATTRS_7F030047_7F0304AA_LONG = new int[]{2130903111, 2130903118, 2130903119, 2130903357, 2130903358, 2130903359, 2130903360, 2130903361,
                2130903362, 2130903403, 2130903422, 2130903423, 2130903455, 2130903584, 2130903592, 2130903598,
                2130903599, 2130903603, 2130903622, 2130903645, 2130903770, 2130903901, 2130903951, 2130903958,
                2130903959, 2130904080, 2130904084, 2130904220, 2130904234};
        // Single-element array. When the one id it holds is read by slot, slot 0 is the only legal
        // index.
        ATTRS_010100B3 = new int[]{16842931};
        ATTRS_0101013F = new int[]{16843071};
        // A fresh zero-length array, distinct from the one assigned to EMPTY_ATTRS_COPY below.
        EMPTY_ATTRS = new int[0];
        // Of these six ids, five also appear in the LONG array, but at slots 0, 1, 13, 26 and 28
        // there, against 0, 1, 3, 4 and 5 here.
        ATTRS_7F030047_7F0304AA_SHORT = new int[]{2130903111, 2130903118, 2130903272, 2130903584, 2130904084, 2130904234};
        ATTRS_7F0301BA_7F03024D = new int[]{2130903482, 2130903629};
        ATTRS_010100F2_7F0303DF = new int[]{16842994, 2130903186, 2130903189, 2130903759, 2130903760, 2130903897, 2130904023, 2130904031};
        ATTRS_0101011C_0101030D = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_010100D0_01010199 = new int[]{16842960, 16843161};
        ATTRS_01010199_0101044B = new int[]{16843161, 16843849, 16843850, 16843851};
        ATTRS_010100D4_7F030406 = new int[]{16842964, 16843919, 16844096, 2130903455, 2130903483, 2130903748, 2130903749, 2130903750,
                2130904070};
        ATTRS_7F0303FD_7F030403 = new int[]{2130904061, 2130904062, 2130904066, 2130904067};
        ATTRS_7F0302C0_7F0302C2 = new int[]{2130903744, 2130903745, 2130903746};
        // A second new int[0], giving a separate object with the same length of zero as
        // EMPTY_ATTRS.
        EMPTY_ATTRS_COPY = new int[0];
        ATTRS_01010119_7F03049A = new int[]{16843033, 2130904049, 2130904217, 2130904218};
        ATTRS_01010142_7F030495 = new int[]{16843074, 2130904211, 2130904212, 2130904213};
        ATTRS_01010034_01010393 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        ATTRS_01010034_7F030475 = new int[]{16842804, 2130903104, 2130903105, 2130903106, 2130903107, 2130903108, 2130903435, 2130903436,
                2130903437, 2130903438, 2130903440, 2130903441, 2130903442, 2130903443, 2130903459, 2130903515,
                2130903551, 2130903560, 2130903673, 2130903752, 2130904126, 2130904181};
        ATTRS_01010057_7F0304EE = new int[]{16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047,
                2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056,
                2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064,
                2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072,
                2130903073, 2130903074, 2130903079, 2130903081, 2130903082, 2130903083, 2130903084, 2130903102,
                2130903159, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182, 2130903191, 2130903192,
                2130903219, 2130903230, 2130903285, 2130903286, 2130903287, 2130903289, 2130903290, 2130903291,
                2130903292, 2130903317, 2130903319, 2130903341, 2130903372, 2130903419, 2130903420, 2130903421,
                2130903425, 2130903430, 2130903448, 2130903449, 2130903452, 2130903453, 2130903454, 2130903598,
                2130903616, 2130903755, 2130903756, 2130903757, 2130903758, 2130903761, 2130903762, 2130903763,
                2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903928, 2130903929,
                2130903930, 2130903950, 2130903952, 2130903966, 2130903968, 2130903969, 2130903970, 2130903995,
                2130903996, 2130903997, 2130903998, 2130904041, 2130904042, 2130904091, 2130904149, 2130904151,
                2130904152, 2130904153, 2130904155, 2130904156, 2130904157, 2130904158, 2130904169, 2130904170,
                2130904237, 2130904238, 2130904240, 2130904241, 2130904279, 2130904293, 2130904294, 2130904295,
                2130904296, 2130904297, 2130904298, 2130904299, 2130904300, 2130904301, 2130904302};
        // 27 ids that rise steadily from 2130903100 to 2130904278. The first and last elements are
        // also the smallest and largest, which is what the field name records. Each slot from 0 to
        // 26 has an INDEX field.
        ATTRS_7F03003C_7F0304D6 = new int[]{2130903100, 2130903112, 2130903122, 2130903123, 2130903124, 2130903125, 2130903126, 2130903128,
                2130903129, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136,
                2130903137, 2130903138, 2130903600, 2130903601, 2130903672, 2130903828, 2130903832, 2130903907,
                2130903909, 2130904277, 2130904278};
        ATTRS_01010139_7F0304C3 = new int[]{16843065, 2130903589, 2130903623, 2130903628, 2130903841, 2130904015, 2130904017, 2130904249,
                2130904252, 2130904259};
        ATTRS_7F030028_7F0303AC = new int[]{2130903080, 2130903120, 2130903455, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505,
                2130903506, 2130903507, 2130903593, 2130903837, 2130903900, 2130903920, 2130903922, 2130903923,
                2130903980};
        ATTRS_01010140_7F0303CA = new int[]{16843072, 2130903347, 2130903639, 2130904002, 2130904010};
        // 24 ids, rising from 16843039 to 2130904014 with no repeats. Every slot from 0 to 23 has
        // a position field, so any change to this list shifts those fields.
        ATTRS_0101011F_7F0303CE = new int[]{16843039, 16843040, 16843840, 2130903120, 2130903145, 2130903146, 2130903147, 2130903148,
                2130903149, 2130903151, 2130903152, 2130903153, 2130903154, 2130903567, 2130903775, 2130903776,
                2130903777, 2130903920, 2130903922, 2130903923, 2130903927, 2130904002, 2130904010, 2130904014};
        ATTRS_7F03002D = new int[]{2130903085};
        ATTRS_7F03039D_7F0303CD = new int[]{2130903965, 2130904013};
        ATTRS_0101013F_7F030149 = new int[]{16843071, 16843072, 2130903195, 2130903196, 2130903197, 2130903199, 2130903200, 2130903201,
                2130903363, 2130903364, 2130903366, 2130903367, 2130903369};
        ATTRS_7F0300A3_7F0300AD = new int[]{2130903203, 2130903204, 2130903205, 2130903206, 2130903207, 2130903208, 2130903209, 2130903210,
                2130903211, 2130903212, 2130903213};
        ATTRS_01010108_7F0300B2 = new int[]{16843016, 2130903216, 2130903217, 2130903218};
        // 42 ids: 9 on the first row, four rows of 8, and 1 on the last row. Slot 41 holds
        // 2130904186. The ids rise from first to last, which keeps the name's first and last ids
        // at the two ends.
        ATTRS_01010034_7F03047A = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903222, 2130903223,
                2130903227, 2130903228, 2130903231, 2130903232, 2130903233, 2130903235, 2130903236, 2130903237,
                2130903238, 2130903239, 2130903240, 2130903241, 2130903246, 2130903247, 2130903248, 2130903250,
                2130903265, 2130903266, 2130903267, 2130903268, 2130903269, 2130903270, 2130903271, 2130903471,
                2130903590, 2130903604, 2130903608, 2130903982, 2130904002, 2130904010, 2130904020, 2130904171,
                2130904186};
        ATTRS_7F0300B5_7F0303E1 = new int[]{2130903221, 2130903242, 2130903243, 2130903244, 2130903999, 2130904032, 2130904033};
        ATTRS_7F030248_7F03024B = new int[]{2130903624, 2130903626, 2130903627};
        ATTRS_7F0300DD_7F0300E0 = new int[]{2130903261, 2130903264};
        ATTRS_7F0300DE_7F0303C0 = new int[]{2130903262, 2130903806, 2130904000};
        ATTRS_7F0300EC_7F0304AC = new int[]{2130903276, 2130903277, 2130903278, 2130903370, 2130903485, 2130903486, 2130903487, 2130903488,
                2130903489, 2130903490, 2130903491, 2130903492, 2130903500, 2130903562, 2130903831, 2130903989,
                2130903991, 2130904071, 2130904220, 2130904222, 2130904223, 2130904230, 2130904233, 2130904236};
        ATTRS_7F030282_7F030283 = new int[]{2130903682, 2130903683};
        ATTRS_010101A5_7F030274 = new int[]{16843173, 16843551, 16844359, 2130903086, 2130903668};
        ATTRS_01010107_7F03009A = new int[]{16843015, 2130903183, 2130903193, 2130903194};
        // A large array with no position fields in this class. Slots in it are reached only by
        // code that computes or knows them directly.
        ATTRS_010100C4_7F0304DC = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903089, 2130903092,
                2130903140, 2130903141, 2130903142, 2130903215, 2130903352, 2130903353, 2130903434, 2130903531,
                2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539,
                2130903540, 2130903541, 2130903542, 2130903543, 2130903545, 2130903546, 2130903547, 2130903548,
                2130903549, 2130903580, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689,
                2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697,
                2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705,
                2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713,
                2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721,
                2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729,
                2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738,
                2130903739, 2130903742, 2130903747, 2130903891, 2130903892, 2130903936, 2130903943, 2130903948,
                2130903960, 2130903961, 2130903962, 2130904262, 2130904264, 2130904266, 2130904284};
        ATTRS_010100C4_7F0302C3 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903140, 2130903141, 2130903142,
                2130903215, 2130903254, 2130903255, 2130903256, 2130903257, 2130903258, 2130903349, 2130903352,
                2130903353, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537,
                2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903545, 2130903546,
                2130903547, 2130903548, 2130903549, 2130903580, 2130903676, 2130903684, 2130903685, 2130903686,
                2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694,
                2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702,
                2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710,
                2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718,
                2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726,
                2130903727, 2130903728, 2130903729, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735,
                2130903736, 2130903737, 2130903738, 2130903739, 2130903742, 2130903743, 2130903747};
        ATTRS_7F03013B_7F03038B = new int[]{2130903355, 2130903947};
        ATTRS_010100C4_7F0304CA = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130903089, 2130903092, 2130903140, 2130903141, 2130903142, 2130903215, 2130903348, 2130903352,
                2130903353, 2130903418, 2130903434, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535,
                2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543,
                2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903580, 2130903684, 2130903685,
                2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693,
                2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701,
                2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710,
                2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718,
                2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903726, 2130903727,
                2130903728, 2130903729, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736,
                2130903737, 2130903738, 2130903739, 2130903742, 2130903747, 2130903891, 2130903892, 2130903936,
                2130903943, 2130903948, 2130903962, 2130904059, 2130904264, 2130904266};
        ATTRS_7F030273_7F030405 = new int[]{2130903667, 2130904069};
        ATTRS_010100B3_7F0302BD = new int[]{16842931, 2130903679, 2130903680, 2130903681, 2130903730, 2130903740, 2130903741};
        ATTRS_7F03003B_7F03031F = new int[]{2130903099, 2130903397, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130903404,
                2130903405, 2130903406, 2130903839};
        ATTRS_7F030039_7F030480 = new int[]{2130903097, 2130903098, 2130903139, 2130903284, 2130903439, 2130903566, 2130904040, 2130904192};
        ATTRS_7F03019F = new int[]{2130903455};
        ATTRS_7F0300EB_7F0303D8 = new int[]{2130903275, 2130903455, 2130903493, 2130903494, 2130903590, 2130904020, 2130904024};
        ATTRS_7F030067_7F030068 = new int[]{2130903143, 2130903144};
        ATTRS_0101000E_7F0304D1 = new int[]{16842766, 2130903120, 2130903121, 2130903158, 2130903455, 2130903471, 2130903508, 2130903509,
                2130903590, 2130903602, 2130903830, 2130903957, 2130903982, 2130904002, 2130904010, 2130904020,
                2130904273};
        ATTRS_7F030067 = new int[]{2130903143};
        ATTRS_7F030268_7F0302C9 = new int[]{2130903656, 2130903753};
        ATTRS_7F030200_7F030206 = new int[]{2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558};
        ATTRS_01010532_7F0304CF = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903550, 2130903559, 2130903560, 2130903561,
                2130904271};
        ATTRS_01010109_7F03020C = new int[]{16843017, 16843264, 2130903564};
        // Three ids. The SHORT array on the next line keeps slots 0 and 2 of this one as its slots
        // 0 and 1.
        ATTRS_01010003_010100D1_LONG = new int[]{16842755, 16842960, 16842961};
        ATTRS_01010003_010100D1_SHORT = new int[]{16842755, 16842961};
        ATTRS_0101019D_01010513 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        ATTRS_010101A5_01010514 = new int[]{16843173, 16844052};
        ATTRS_7F030030_7F0304DE = new int[]{2130903088, 2130903155, 2130903177, 2130903371, 2130903392, 2130903617, 2130903618, 2130903619,
                2130903620, 2130903918, 2130903984, 2130903985, 2130903986, 2130904286};
        ATTRS_7F0302DF_7F030377 = new int[]{2130903775, 2130903776, 2130903777, 2130903920, 2130903922, 2130903923, 2130903925, 2130903927};
        ATTRS_0101031F_7F0304CA = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130903396, 2130903565, 2130903891, 2130903893, 2130904262, 2130904264,
                2130904266};
        ATTRS_0101031F_7F0304E4 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130903396, 2130903565, 2130903891, 2130903893, 2130904264, 2130904266, 2130904288,
                2130904289, 2130904290, 2130904291, 2130904292};
        ATTRS_7F030164_7F0304C8 = new int[]{2130903396, 2130903434, 2130903565, 2130903665, 2130903893, 2130903936, 2130903938, 2130903939,
                2130903940, 2130903941, 2130904034, 2130904264};
        ATTRS_0101031F_7F0304E3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130903396, 2130903565, 2130903891, 2130903893, 2130904264, 2130904266, 2130904287,
                2130904288, 2130904289, 2130904290, 2130904291};
        ATTRS_7F03020D_7F0304DB = new int[]{2130903565, 2130903893, 2130903894, 2130903895, 2130903910, 2130903912, 2130903913, 2130904268,
                2130904269, 2130904270, 2130904281, 2130904282, 2130904283};
        ATTRS_010100C4_7F030324 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130903140, 2130903141, 2130903142, 2130903215, 2130903352, 2130903353, 2130903580, 2130903684,
                2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692,
                2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700,
                2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708,
                2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716,
                2130903717, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725,
                2130903726, 2130903727, 2130903728, 2130903729, 2130903731, 2130903732, 2130903733, 2130903734,
                2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903742, 2130903747, 2130903829,
                2130903834, 2130903840, 2130903844};
        ATTRS_010100AF_7F0303D2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903423, 2130903428, 2130903835, 2130904018};
        ATTRS_010100B3_01010181 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTRS_7F030245_7F0304C2 = new int[]{2130903621, 2130903625, 2130904258};
        ATTRS_010102AC_010102AD = new int[]{16843436, 16843437};
        ATTRS_7F030049_7F030050 = new int[]{2130903113, 2130903114, 2130903115, 2130903116, 2130903120};
        ATTRS_7F0302E2_7F0302E7 = new int[]{2130903778, 2130903779, 2130903780, 2130903781, 2130903782, 2130903783};
        ATTRS_01010220_7F0303DE = new int[]{16843296, 16843916, 2130903447, 2130904027, 2130904028, 2130904029, 2130904030};
        // 22 ids, rising from 16842964 to 2130904235 on rows of 9, 8 and 5. INDEX_19, INDEX_20 and
        // INDEX_21 read 2130904072, 2130904073 and 2130904235.
        ATTRS_010100D4_7F0304AB = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903120, 2130903121, 2130903380,
                2130903455, 2130903603, 2130903605, 2130903606, 2130903607, 2130903609, 2130903610, 2130903982,
                2130904002, 2130904010, 2130904072, 2130904073, 2130904235};
        ATTRS_0101000E_7F0303E1 = new int[]{16842766, 2130903220, 2130903999, 2130904033};
        ATTRS_0101020D_7F0304F1 = new int[]{16843277, 2130903120, 2130903407, 2130903408, 2130903409, 2130903410, 2130903906, 2130903967,
                2130904303, 2130904304, 2130904305};
        ATTRS_010101B7_7F03026F = new int[]{16843191, 16843192, 16843193, 16843194, 2130903637, 2130903649, 2130903650, 2130903657,
                2130903658, 2130903663};
        ATTRS_010101E5_7F030409 = new int[]{16843237, 2130903198, 2130903222, 2130903224, 2130903225, 2130903226, 2130903227, 2130903982,
                2130904002, 2130904010, 2130904063, 2130904072, 2130904073};
        ATTRS_01010107_7F0304D3 = new int[]{16843015, 2130903183, 2130903185, 2130903187, 2130903188, 2130903193, 2130903214, 2130903229,
                2130903472, 2130903479, 2130904275};
        ATTRS_7F030400_7F030401 = new int[]{2130904064, 2130904065};
        ATTRS_7F030180_7F03027A = new int[]{2130903424, 2130903426, 2130903427, 2130903429, 2130903674};
        ATTRS_7F030099_7F0304D3 = new int[]{2130903193, 2130904275};
        ATTRS_7F0303C2_7F0303CA = new int[]{2130904002, 2130904010};
        ATTRS_7F030484_7F0304BF = new int[]{2130904196, 2130904197, 2130904198, 2130904199, 2130904253, 2130904254, 2130904255};
        // Shares its last two ids, 16844159 and 2130903752, with the array on the next line. That
        // is why both names end in 7F0302C8, even though their first ids differ.
        ATTRS_010104B6_7F0302C8 = new int[]{16843958, 16844159, 2130903752};
        ATTRS_01010034_7F0302C8 = new int[]{16842804, 16844159, 2130903752};
        ATTRS_7F030050_7F030272 = new int[]{2130903120, 2130903263, 2130903666};
        ATTRS_7F0302DB_7F03049D = new int[]{2130903771, 2130903773, 2130903900, 2130904081, 2130904221};
        ATTRS_0101000E_010101E0 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        ATTRS_01010002_7F0304B3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903087, 2130903356,
                2130903609, 2130903610, 2130903908, 2130904016, 2130904243};
        ATTRS_010100AE_7F03040A = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903956, 2130904074};
        ATTRS_7F030325_7F03032A = new int[]{2130903845, 2130903846, 2130903847, 2130903848, 2130903849, 2130903850};
        ATTRS_7F030031_7F0304C8 = new int[]{2130903089, 2130903092, 2130903434, 2130903890, 2130903892, 2130903936, 2130903960, 2130903961,
                2130903962, 2130904264};
        ATTRS_7F030367_7F03036A = new int[]{2130903911, 2130903914};
        ATTRS_7F030037_7F0303D5 = new int[]{2130903095, 2130903393, 2130903676, 2130903851, 2130903891, 2130904021};
        ATTRS_7F030173_7F03027D = new int[]{2130903411, 2130903677};
        ATTRS_7F03043B_7F03043D = new int[]{2130904123, 2130904124, 2130904125};
        // Five ids, with slot 2 holding 16843173. That value also appears as the first element of
        // ATTRS_010101A5_7F030274 and of ATTRS_010101A5_01010514.
        ATTRS_01010155_7F0303C2 = new int[]{16843093, 16843097, 16843173, 2130903774, 2130904002};
        ATTRS_7F030026_7F03031C = new int[]{2130903078, 2130903120, 2130903455, 2130903635, 2130903636, 2130903641, 2130903642, 2130903646,
                2130903647, 2130903648, 2130903660, 2130903661, 2130903662, 2130903663, 2130903671, 2130903836};
        ATTRS_7F03021F_7F0303CA = new int[]{2130903583, 2130903644, 2130903838, 2130903920, 2130903925, 2130903927, 2130904002, 2130904010};
        ATTRS_010100B3_7F0304B4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130903161, 2130903426, 2130903427, 2130903445,
                2130903455, 2130903583, 2130903636, 2130903638, 2130903640, 2130903641, 2130903642, 2130903643,
                2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655,
                2130903659, 2130903661, 2130903663, 2130903664, 2130903836, 2130904002, 2130904010, 2130904075,
                2130904076, 2130904077, 2130904078, 2130904244};
        ATTRS_7F0300DC_7F03043A = new int[]{2130903260, 2130904122};
        ATTRS_7F03003D_7F0304B7 = new int[]{2130903101, 2130903431, 2130903432, 2130903433, 2130903751, 2130903825, 2130903833, 2130903896,
                2130903904, 2130903916, 2130903983, 2130904044, 2130904045, 2130904046, 2130904047, 2130904048,
                2130904245, 2130904246, 2130904247};
        ATTRS_01010176_7F03036D = new int[]{16843126, 16843465, 2130903917};
        ATTRS_7F0303FC = new int[]{2130904060};
        ATTRS_010100DC_7F0304DC = new int[]{16842972, 16843551, 2130903718, 2130903891, 2130904284};
        ATTRS_7F0302FE = new int[]{2130903806};
        ATTRS_7F030322_7F0304D4 = new int[]{2130903842, 2130904276};
        ATTRS_7F03036F_7F030376 = new int[]{2130903919, 2130903926};
        ATTRS_010100C4_7F0303F2 = new int[]{16842948, 16842987, 16842993, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514,
                2130903678, 2130903981, 2130904039, 2130904050};
        ATTRS_7F03024E = new int[]{2130903630};
        ATTRS_7F03006E = new int[]{2130903150};
        ATTRS_01010034_7F03049B = new int[]{16842804, 16843087, 16843088, 2130903120, 2130903412, 2130903414, 2130903455, 2130903563,
                2130903591, 2130903900, 2130904072, 2130904073, 2130904219};
        ATTRS_01010034_7F0304DD = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903090, 2130903091,
                2130903103, 2130903110, 2130903120, 2130903265, 2130903346, 2130903413, 2130903568, 2130903583,
                2130903591, 2130903611, 2130903675, 2130903963, 2130903964, 2130903992, 2130903993, 2130903994,
                2130904079, 2130904088, 2130904274, 2130904285};
        ATTRS_7F03014F_7F030159 = new int[]{2130903375, 2130903376, 2130903377, 2130903378, 2130903379, 2130903381, 2130903382, 2130903383,
                2130903384, 2130903385};
        ATTRS_7F030143_7F030409 = new int[]{2130903363, 2130903364, 2130903365, 2130903366, 2130903367, 2130903368, 2130903369, 2130904002,
                2130904010, 2130904072, 2130904073};
        // Eight ids that start like the CE array three lines up (16843039, 16843040, 16843840,
        // 2130903120, 2130903145) and then go their own way. The position fields for this array
        // cover slots 2 to 6.
        ATTRS_0101011F_7F0303CA_SHORT = new int[]{16843039, 16843040, 16843840, 2130903120, 2130903145, 2130903374, 2130904002, 2130904010};
        ATTRS_0101000E_7F0304C2 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903581, 2130903582, 2130903669, 2130903670,
                2130903843, 2130904193, 2130904194, 2130904195, 2130904200, 2130904201, 2130904202, 2130904206,
                2130904207, 2130904208, 2130904209, 2130904210, 2130904214, 2130904215, 2130904216, 2130904249,
                2130904250, 2130904251, 2130904256, 2130904257, 2130904258};
        ATTRS_7F0303E4_7F0303E6 = new int[]{2130904036, 2130904037, 2130904038};
        // Ten ids sharing only the first, fifth-to-last-but-one and last two values with the SHORT
        // array: 16843039, 2130903120, 2130904002 and 2130904010. Its position fields cover slots
        // 0 to 9.
        ATTRS_0101011F_7F0303CA_LONG = new int[]{16843039, 2130903076, 2130903093, 2130903117, 2130903120, 2130903121, 2130903455, 2130903826,
                2130904002, 2130904010};
        ATTRS_010100B2_7F03038F = new int[]{16842930, 16843126, 16843131, 16843362, 2130903951};
        ATTRS_010100D0_7F03013A = new int[]{16842960, 2130903354};
        // Element-for-element equal to ATTRS_0101011C_0101030D, but created by a separate new
        // expression, so the two fields hold distinct arrays.
        ATTRS_0101011C_0101030D_COPY = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_01010199 = new int[]{16843161};
        ATTRS_7F030177 = new int[]{2130903415};
        ATTRS_01010124_7F0304C5 = new int[]{16843044, 16843045, 16843074, 2130904022, 2130904043, 2130904089, 2130904090, 2130904092,
                2130904203, 2130904204, 2130904205, 2130904248, 2130904260, 2130904261};
        ATTRS_7F0304D3 = new int[]{2130904275};
        ATTRS_01010002_0101014F = new int[]{16842754, 16842994, 16843087};
        ATTRS_7F03041D_7F030439 = new int[]{2130904093, 2130904094, 2130904095, 2130904096, 2130904097, 2130904098, 2130904099, 2130904100,
                2130904101, 2130904102, 2130904103, 2130904104, 2130904105, 2130904106, 2130904107, 2130904108,
                2130904109, 2130904110, 2130904111, 2130904112, 2130904113, 2130904114, 2130904116, 2130904117,
                2130904119, 2130904120, 2130904121};
        // Sixteen ids, from 16842901 to 2130904181. Position fields reach slot 14 (2130904126) but
        // not slot 15.
        ATTRS_01010095_7F030475 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130903551, 2130903560, 2130904126, 2130904181};
        ATTRS_7F030470 = new int[]{2130904176};
        // 74 ids on rows of 9, eight rows of 8, and 1, rising from 16842766 to 2130904087. This is
        // the array with the most position fields here, spanning slots 0 to 73 apart from 62 and
        // 63.
        ATTRS_0101000E_7F030417 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903166, 2130903167,
                2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175,
                2130903176, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903394,
                2130903395, 2130903461, 2130903462, 2130903463, 2130903464, 2130903465, 2130903466, 2130903467,
                2130903468, 2130903473, 2130903474, 2130903475, 2130903476, 2130903477, 2130903478, 2130903480,
                2130903481, 2130903484, 2130903585, 2130903586, 2130903587, 2130903588, 2130903594, 2130903595,
                2130903596, 2130903597, 2130903931, 2130903932, 2130903933, 2130903934, 2130903935, 2130903944,
                2130903945, 2130903946, 2130903953, 2130903954, 2130903955, 2130904002, 2130904010, 2130904052,
                2130904053, 2130904054, 2130904055, 2130904056, 2130904057, 2130904058, 2130904085, 2130904086,
                2130904087};
        ATTRS_01010034_7F0301AE = new int[]{16842804, 2130903469, 2130903470};
        ATTRS_010100AF_7F0304A8 = new int[]{16842927, 16843072, 2130903184, 2130903273, 2130903274, 2130903357, 2130903358, 2130903359,
                2130903360, 2130903361, 2130903362, 2130903770, 2130903772, 2130903827, 2130903836, 2130903898,
                2130903899, 2130903951, 2130904080, 2130904082, 2130904083, 2130904220, 2130904224, 2130904225,
                2130904226, 2130904227, 2130904228, 2130904229, 2130904231, 2130904232};
        ATTRS_01010034_7F0303D3 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903120, 2130904019};
        ATTRS_01010320_7F0304C6 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130904262};
        ATTRS_010100D0_7F0304C9 = new int[]{16842960, 2130903109, 2130903350, 2130903351, 2130903450, 2130903677, 2130903888, 2130903936,
                2130904051, 2130904263, 2130904265};
        ATTRS_7F03013A_7F0303AB = new int[]{2130903354, 2130903976, 2130903977, 2130903978, 2130903979};
        ATTRS_01010000_7F03047F = new int[]{16842752, 16842970, 2130903921, 2130903924, 2130904191};
        ATTRS_010100D4_7F030051 = new int[]{16842964, 2130903120, 2130903121};
        // Single-element array holding 16842948, the same id that starts several larger arrays
        // named ATTRS_010100C4_....
        ATTRS_010100C4 = new int[]{16842948};
        // Last assignment in the block. After it returns, class initialization is complete, and
        // every array field refers to its own newly built array.
        ATTRS_010100D0_010100F3 = new int[]{16842960, 16842994, 16842995};
    }
}
