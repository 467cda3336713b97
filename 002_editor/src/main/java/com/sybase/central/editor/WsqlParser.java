/*
 * Parser that turns a character stream into a linked chain of tokens and gives each token kind a
 * small integer style category for an editor. A WsqlParserTokenManager reads characters from a
 * UCode_CharStream and hands out tokens. getNextToken, getToken and the private consume and peek
 * helpers walk or extend that chain from the current `token`. A failed consume records the
 * expected kind, which generateParseException turns into a ParseException. A static table, read
 * through getCategory, gives each kind its category, and fixed strings describe block and
 * statement delimiters. A constructor or ReInit must set up the stream and token manager before
 * any token is read.
 */
package com.sybase.central.editor;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Vector;

/**
 * Implements Parser for the editor and takes token kind numbers and the tokenImage array from
 * WsqlParserConstants, which the category table and error reports index into.
 */
public class WsqlParser implements Parser, WsqlParserConstants {

    /**
     * Builds a parser over an empty StringReader, so it is ready before real text arrives. It
     * passes 0, 0 to the stream where the stream-based constructors pass 1, 1, and leaves jj_gen
     * at its default 0.
     */
    public WsqlParser() {
        jj_input_stream = new UCode_CharStream(new StringReader(""), 0, 0);
        token_source = new WsqlParserTokenManager(jj_input_stream);
        token = new Token();
        // -1 marks the next token's kind as not yet peeked, so the first lookahead has to fetch
        // from token_source.
        jj_ntk = -1;
    }

    // Style category for each token kind; unlisted kinds stay 0
    static private final int _tableTable[] = new int[tokenImage.length];

    static {
        // Kinds 1, 523 and 522 are written as 0, the same value an unset entry holds, so they read
        // like any unlisted kind.
        _tableTable[1] = 0;
        _tableTable[523] = 0;
        _tableTable[522] = 0;
        // Kinds 519 and 520 share category 4.
        _tableTable[519] = 4;
        _tableTable[520] = 4;
        // Kinds 513 to 517 all get category 6; they are written out of order, but each index is
        // set once, so the order has no effect.
        _tableTable[513] = 6;
        _tableTable[514] = 6;
        _tableTable[517] = 6;
        _tableTable[515] = 6;
        _tableTable[516] = 6;
        // Kinds 2, 3 and 5 get category 2, while the kinds between them (4, and 6 below) stay at
        // 0.
        _tableTable[2] = 2;
        _tableTable[5] = 2;
        _tableTable[3] = 2;
        // Every kind from 7 through 512 inclusive, 506 entries in a row, gets category 1.
        _tableTable[7] = 1;
        _tableTable[8] = 1;
        _tableTable[9] = 1;
        _tableTable[10] = 1;
        _tableTable[11] = 1;
        _tableTable[12] = 1;
        _tableTable[13] = 1;
        _tableTable[14] = 1;
        _tableTable[15] = 1;
        _tableTable[16] = 1;
        _tableTable[17] = 1;
        _tableTable[18] = 1;
        _tableTable[19] = 1;
        _tableTable[20] = 1;
        _tableTable[21] = 1;
        _tableTable[22] = 1;
        _tableTable[23] = 1;
        _tableTable[24] = 1;
        _tableTable[25] = 1;
        _tableTable[26] = 1;
        _tableTable[27] = 1;
        _tableTable[28] = 1;
        _tableTable[29] = 1;
        _tableTable[30] = 1;
        _tableTable[31] = 1;
        _tableTable[32] = 1;
        _tableTable[33] = 1;
        _tableTable[34] = 1;
        _tableTable[35] = 1;
        _tableTable[36] = 1;
        _tableTable[37] = 1;
        _tableTable[38] = 1;
        _tableTable[39] = 1;
        _tableTable[40] = 1;
        _tableTable[41] = 1;
        _tableTable[42] = 1;
        _tableTable[43] = 1;
        _tableTable[44] = 1;
        _tableTable[45] = 1;
        _tableTable[46] = 1;
        _tableTable[47] = 1;
        _tableTable[48] = 1;
        _tableTable[49] = 1;
        _tableTable[50] = 1;
        _tableTable[51] = 1;
        _tableTable[52] = 1;
        _tableTable[53] = 1;
        _tableTable[54] = 1;
        _tableTable[55] = 1;
        _tableTable[56] = 1;
        _tableTable[57] = 1;
        _tableTable[58] = 1;
        _tableTable[59] = 1;
        _tableTable[60] = 1;
        _tableTable[61] = 1;
        _tableTable[62] = 1;
        _tableTable[63] = 1;
        _tableTable[64] = 1;
        _tableTable[65] = 1;
        _tableTable[66] = 1;
        _tableTable[67] = 1;
        _tableTable[68] = 1;
        _tableTable[69] = 1;
        _tableTable[70] = 1;
        _tableTable[71] = 1;
        _tableTable[72] = 1;
        _tableTable[73] = 1;
        _tableTable[74] = 1;
        _tableTable[75] = 1;
        _tableTable[76] = 1;
        _tableTable[77] = 1;
        _tableTable[78] = 1;
        _tableTable[79] = 1;
        _tableTable[80] = 1;
        _tableTable[81] = 1;
        _tableTable[82] = 1;
        _tableTable[83] = 1;
        _tableTable[84] = 1;
        _tableTable[85] = 1;
        _tableTable[86] = 1;
        _tableTable[87] = 1;
        _tableTable[88] = 1;
        _tableTable[89] = 1;
        _tableTable[90] = 1;
        _tableTable[91] = 1;
        _tableTable[92] = 1;
        _tableTable[93] = 1;
        _tableTable[94] = 1;
        _tableTable[95] = 1;
        _tableTable[96] = 1;
        _tableTable[97] = 1;
        _tableTable[98] = 1;
        _tableTable[99] = 1;
        _tableTable[100] = 1;
        _tableTable[101] = 1;
        _tableTable[102] = 1;
        _tableTable[103] = 1;
        _tableTable[104] = 1;
        _tableTable[105] = 1;
        _tableTable[106] = 1;
        _tableTable[107] = 1;
        _tableTable[108] = 1;
        _tableTable[109] = 1;
        _tableTable[110] = 1;
        _tableTable[111] = 1;
        _tableTable[112] = 1;
        _tableTable[113] = 1;
        _tableTable[114] = 1;
        _tableTable[115] = 1;
        _tableTable[116] = 1;
        _tableTable[117] = 1;
        _tableTable[118] = 1;
        _tableTable[119] = 1;
        _tableTable[120] = 1;
        _tableTable[121] = 1;
        _tableTable[122] = 1;
        _tableTable[123] = 1;
        _tableTable[124] = 1;
        _tableTable[125] = 1;
        _tableTable[126] = 1;
        _tableTable[127] = 1;
        _tableTable[128] = 1;
        _tableTable[129] = 1;
        _tableTable[130] = 1;
        _tableTable[131] = 1;
        _tableTable[132] = 1;
        _tableTable[133] = 1;
        _tableTable[134] = 1;
        _tableTable[135] = 1;
        _tableTable[136] = 1;
        _tableTable[137] = 1;
        _tableTable[138] = 1;
        _tableTable[139] = 1;
        _tableTable[140] = 1;
        _tableTable[141] = 1;
        _tableTable[142] = 1;
        _tableTable[143] = 1;
        _tableTable[144] = 1;
        _tableTable[145] = 1;
        _tableTable[146] = 1;
        _tableTable[147] = 1;
        _tableTable[148] = 1;
        _tableTable[149] = 1;
        _tableTable[150] = 1;
        _tableTable[151] = 1;
        _tableTable[152] = 1;
        _tableTable[153] = 1;
        _tableTable[154] = 1;
        _tableTable[155] = 1;
        _tableTable[156] = 1;
        _tableTable[157] = 1;
        _tableTable[158] = 1;
        _tableTable[159] = 1;
        _tableTable[160] = 1;
        _tableTable[161] = 1;
        _tableTable[162] = 1;
        _tableTable[163] = 1;
        _tableTable[164] = 1;
        _tableTable[165] = 1;
        _tableTable[166] = 1;
        _tableTable[167] = 1;
        _tableTable[168] = 1;
        _tableTable[169] = 1;
        _tableTable[170] = 1;
        _tableTable[171] = 1;
        _tableTable[172] = 1;
        _tableTable[173] = 1;
        _tableTable[174] = 1;
        _tableTable[175] = 1;
        _tableTable[176] = 1;
        _tableTable[177] = 1;
        _tableTable[178] = 1;
        _tableTable[179] = 1;
        _tableTable[180] = 1;
        _tableTable[181] = 1;
        _tableTable[182] = 1;
        _tableTable[183] = 1;
        _tableTable[184] = 1;
        _tableTable[185] = 1;
        _tableTable[186] = 1;
        _tableTable[187] = 1;
        _tableTable[188] = 1;
        _tableTable[189] = 1;
        _tableTable[190] = 1;
        _tableTable[191] = 1;
        _tableTable[192] = 1;
        _tableTable[193] = 1;
        _tableTable[194] = 1;
        _tableTable[195] = 1;
        _tableTable[196] = 1;
        _tableTable[197] = 1;
        _tableTable[198] = 1;
        _tableTable[199] = 1;
        _tableTable[200] = 1;
        _tableTable[201] = 1;
        _tableTable[202] = 1;
        _tableTable[203] = 1;
        _tableTable[204] = 1;
        _tableTable[205] = 1;
        _tableTable[206] = 1;
        _tableTable[207] = 1;
        _tableTable[208] = 1;
        _tableTable[209] = 1;
        _tableTable[210] = 1;
        _tableTable[211] = 1;
        _tableTable[212] = 1;
        _tableTable[213] = 1;
        _tableTable[214] = 1;
        _tableTable[215] = 1;
        _tableTable[216] = 1;
        _tableTable[217] = 1;
        _tableTable[218] = 1;
        _tableTable[219] = 1;
        _tableTable[220] = 1;
        _tableTable[221] = 1;
        _tableTable[222] = 1;
        _tableTable[223] = 1;
        _tableTable[224] = 1;
        _tableTable[225] = 1;
        _tableTable[226] = 1;
        _tableTable[227] = 1;
        _tableTable[228] = 1;
        _tableTable[229] = 1;
        _tableTable[230] = 1;
        _tableTable[231] = 1;
        _tableTable[232] = 1;
        _tableTable[233] = 1;
        _tableTable[234] = 1;
        _tableTable[235] = 1;
        _tableTable[236] = 1;
        _tableTable[237] = 1;
        _tableTable[238] = 1;
        _tableTable[239] = 1;
        _tableTable[240] = 1;
        _tableTable[241] = 1;
        _tableTable[242] = 1;
        _tableTable[243] = 1;
        _tableTable[244] = 1;
        _tableTable[245] = 1;
        _tableTable[246] = 1;
        _tableTable[247] = 1;
        _tableTable[248] = 1;
        _tableTable[249] = 1;
        _tableTable[250] = 1;
        _tableTable[251] = 1;
        _tableTable[252] = 1;
        _tableTable[253] = 1;
        _tableTable[254] = 1;
        _tableTable[255] = 1;
        _tableTable[256] = 1;
        _tableTable[257] = 1;
        _tableTable[258] = 1;
        _tableTable[259] = 1;
        _tableTable[260] = 1;
        _tableTable[261] = 1;
        _tableTable[262] = 1;
        _tableTable[263] = 1;
        _tableTable[264] = 1;
        _tableTable[265] = 1;
        _tableTable[266] = 1;
        _tableTable[267] = 1;
        _tableTable[268] = 1;
        _tableTable[269] = 1;
        _tableTable[270] = 1;
        _tableTable[271] = 1;
        _tableTable[272] = 1;
        _tableTable[273] = 1;
        _tableTable[274] = 1;
        _tableTable[275] = 1;
        _tableTable[276] = 1;
        _tableTable[277] = 1;
        _tableTable[278] = 1;
        _tableTable[279] = 1;
        _tableTable[280] = 1;
        _tableTable[281] = 1;
        _tableTable[282] = 1;
        _tableTable[283] = 1;
        _tableTable[284] = 1;
        _tableTable[285] = 1;
        _tableTable[286] = 1;
        _tableTable[287] = 1;
        _tableTable[288] = 1;
        _tableTable[289] = 1;
        _tableTable[290] = 1;
        _tableTable[291] = 1;
        _tableTable[292] = 1;
        _tableTable[293] = 1;
        _tableTable[294] = 1;
        _tableTable[295] = 1;
        _tableTable[296] = 1;
        _tableTable[297] = 1;
        _tableTable[298] = 1;
        _tableTable[299] = 1;
        _tableTable[300] = 1;
        _tableTable[301] = 1;
        _tableTable[302] = 1;
        _tableTable[303] = 1;
        _tableTable[304] = 1;
        _tableTable[305] = 1;
        _tableTable[306] = 1;
        _tableTable[307] = 1;
        _tableTable[308] = 1;
        _tableTable[309] = 1;
        _tableTable[310] = 1;
        _tableTable[311] = 1;
        _tableTable[312] = 1;
        _tableTable[313] = 1;
        _tableTable[314] = 1;
        _tableTable[315] = 1;
        _tableTable[316] = 1;
        _tableTable[317] = 1;
        _tableTable[318] = 1;
        _tableTable[319] = 1;
        _tableTable[320] = 1;
        _tableTable[321] = 1;
        _tableTable[322] = 1;
        _tableTable[323] = 1;
        _tableTable[324] = 1;
        _tableTable[325] = 1;
        _tableTable[326] = 1;
        _tableTable[327] = 1;
        _tableTable[328] = 1;
        _tableTable[329] = 1;
        _tableTable[330] = 1;
        _tableTable[331] = 1;
        _tableTable[332] = 1;
        _tableTable[333] = 1;
        _tableTable[334] = 1;
        _tableTable[335] = 1;
        _tableTable[336] = 1;
        _tableTable[337] = 1;
        _tableTable[338] = 1;
        _tableTable[339] = 1;
        _tableTable[340] = 1;
        _tableTable[341] = 1;
        _tableTable[342] = 1;
        _tableTable[343] = 1;
        _tableTable[344] = 1;
        _tableTable[345] = 1;
        _tableTable[346] = 1;
        _tableTable[347] = 1;
        _tableTable[348] = 1;
        _tableTable[349] = 1;
        _tableTable[350] = 1;
        _tableTable[351] = 1;
        _tableTable[352] = 1;
        _tableTable[353] = 1;
        _tableTable[354] = 1;
        _tableTable[355] = 1;
        _tableTable[356] = 1;
        _tableTable[357] = 1;
        _tableTable[358] = 1;
        _tableTable[359] = 1;
        _tableTable[360] = 1;
        _tableTable[361] = 1;
        _tableTable[362] = 1;
        _tableTable[363] = 1;
        _tableTable[364] = 1;
        _tableTable[365] = 1;
        _tableTable[366] = 1;
        _tableTable[367] = 1;
        _tableTable[368] = 1;
        _tableTable[369] = 1;
        _tableTable[370] = 1;
        _tableTable[371] = 1;
        _tableTable[372] = 1;
        _tableTable[373] = 1;
        _tableTable[374] = 1;
        _tableTable[375] = 1;
        _tableTable[376] = 1;
        _tableTable[377] = 1;
        _tableTable[378] = 1;
        _tableTable[379] = 1;
        _tableTable[380] = 1;
        _tableTable[381] = 1;
        _tableTable[382] = 1;
        _tableTable[383] = 1;
        _tableTable[384] = 1;
        _tableTable[385] = 1;
        _tableTable[386] = 1;
        _tableTable[387] = 1;
        _tableTable[388] = 1;
        _tableTable[389] = 1;
        _tableTable[390] = 1;
        _tableTable[391] = 1;
        _tableTable[392] = 1;
        _tableTable[393] = 1;
        _tableTable[394] = 1;
        _tableTable[395] = 1;
        _tableTable[396] = 1;
        _tableTable[397] = 1;
        _tableTable[398] = 1;
        _tableTable[399] = 1;
        _tableTable[400] = 1;
        _tableTable[401] = 1;
        _tableTable[402] = 1;
        _tableTable[403] = 1;
        _tableTable[404] = 1;
        _tableTable[405] = 1;
        _tableTable[406] = 1;
        _tableTable[407] = 1;
        _tableTable[408] = 1;
        _tableTable[409] = 1;
        _tableTable[410] = 1;
        _tableTable[411] = 1;
        _tableTable[412] = 1;
        _tableTable[413] = 1;
        _tableTable[414] = 1;
        _tableTable[415] = 1;
        _tableTable[416] = 1;
        _tableTable[417] = 1;
        _tableTable[418] = 1;
        _tableTable[419] = 1;
        _tableTable[420] = 1;
        _tableTable[421] = 1;
        _tableTable[422] = 1;
        _tableTable[423] = 1;
        _tableTable[424] = 1;
        _tableTable[425] = 1;
        _tableTable[426] = 1;
        _tableTable[427] = 1;
        _tableTable[428] = 1;
        _tableTable[429] = 1;
        _tableTable[430] = 1;
        _tableTable[431] = 1;
        _tableTable[432] = 1;
        _tableTable[433] = 1;
        _tableTable[434] = 1;
        _tableTable[435] = 1;
        _tableTable[436] = 1;
        _tableTable[437] = 1;
        _tableTable[438] = 1;
        _tableTable[439] = 1;
        _tableTable[440] = 1;
        _tableTable[441] = 1;
        _tableTable[442] = 1;
        _tableTable[443] = 1;
        _tableTable[444] = 1;
        _tableTable[445] = 1;
        _tableTable[446] = 1;
        _tableTable[447] = 1;
        _tableTable[448] = 1;
        _tableTable[449] = 1;
        _tableTable[450] = 1;
        _tableTable[451] = 1;
        _tableTable[452] = 1;
        _tableTable[453] = 1;
        _tableTable[454] = 1;
        _tableTable[455] = 1;
        _tableTable[456] = 1;
        _tableTable[457] = 1;
        _tableTable[458] = 1;
        _tableTable[459] = 1;
        _tableTable[460] = 1;
        _tableTable[461] = 1;
        _tableTable[462] = 1;
        _tableTable[463] = 1;
        _tableTable[464] = 1;
        _tableTable[465] = 1;
        _tableTable[466] = 1;
        _tableTable[467] = 1;
        _tableTable[468] = 1;
        _tableTable[469] = 1;
        _tableTable[470] = 1;
        _tableTable[471] = 1;
        _tableTable[472] = 1;
        _tableTable[473] = 1;
        _tableTable[474] = 1;
        _tableTable[475] = 1;
        _tableTable[476] = 1;
        _tableTable[477] = 1;
        _tableTable[478] = 1;
        _tableTable[479] = 1;
        _tableTable[480] = 1;
        _tableTable[481] = 1;
        _tableTable[482] = 1;
        _tableTable[483] = 1;
        _tableTable[484] = 1;
        _tableTable[485] = 1;
        _tableTable[486] = 1;
        _tableTable[487] = 1;
        _tableTable[488] = 1;
        _tableTable[489] = 1;
        _tableTable[490] = 1;
        _tableTable[491] = 1;
        _tableTable[492] = 1;
        _tableTable[493] = 1;
        _tableTable[494] = 1;
        _tableTable[495] = 1;
        _tableTable[496] = 1;
        _tableTable[497] = 1;
        _tableTable[498] = 1;
        _tableTable[499] = 1;
        _tableTable[500] = 1;
        _tableTable[501] = 1;
        _tableTable[502] = 1;
        _tableTable[503] = 1;
        _tableTable[504] = 1;
        _tableTable[505] = 1;
        _tableTable[506] = 1;
        _tableTable[507] = 1;
        _tableTable[508] = 1;
        _tableTable[509] = 1;
        _tableTable[510] = 1;
        _tableTable[511] = 1;
        _tableTable[512] = 1;
        // Kinds 526 through 534 get category 8; 524 and 525 are skipped and stay 0.
        _tableTable[526] = 8;
        _tableTable[527] = 8;
        _tableTable[528] = 8;
        _tableTable[529] = 8;
        _tableTable[530] = 8;
        _tableTable[531] = 8;
        _tableTable[532] = 8;
        _tableTable[533] = 8;
        _tableTable[534] = 8;
        // Kinds 535 through 570 get category 7. Index 570 is the highest written, so tokenImage
        // needs at least 571 entries or class initialization throws.
        _tableTable[535] = 7;
        _tableTable[536] = 7;
        _tableTable[537] = 7;
        _tableTable[538] = 7;
        _tableTable[539] = 7;
        _tableTable[540] = 7;
        _tableTable[541] = 7;
        _tableTable[542] = 7;
        _tableTable[543] = 7;
        _tableTable[544] = 7;
        _tableTable[545] = 7;
        _tableTable[546] = 7;
        _tableTable[547] = 7;
        _tableTable[548] = 7;
        _tableTable[549] = 7;
        _tableTable[550] = 7;
        _tableTable[551] = 7;
        _tableTable[552] = 7;
        _tableTable[553] = 7;
        _tableTable[554] = 7;
        _tableTable[555] = 7;
        _tableTable[556] = 7;
        _tableTable[557] = 7;
        _tableTable[558] = 7;
        _tableTable[559] = 7;
        _tableTable[560] = 7;
        _tableTable[561] = 7;
        _tableTable[562] = 7;
        _tableTable[563] = 7;
        _tableTable[564] = 7;
        _tableTable[565] = 7;
        _tableTable[566] = 7;
        _tableTable[567] = 7;
        _tableTable[568] = 7;
        _tableTable[569] = 7;
        _tableTable[570] = 7;
        // Kind 521 gets category 5. It is set last, but no other line writes index 521, so its
        // place in the block does not matter.
        _tableTable[521] = 5;
    }

    /**
     * Reads one character straight from the shared input stream. This moves the same position the
     * token manager reads from, so mixing calls with token reads changes what the next token sees.
     */
    public char readChar()
        throws IOException
    {
        return jj_input_stream.readChar();
    }
    
    /**
     * Passes through to the input stream's begin offset. With the token-manager-only constructor,
     * jj_input_stream is never set, so this call needs one of the stream constructors or the
     * no-argument one.
     */
    public int getBeginOffset(){
        return jj_input_stream.getBeginOffset();
    }

    /**
     * Passes through to the input stream's end offset, with the same need for jj_input_stream to
     * be set as getBeginOffset.
     */
    public int getEndOffset(){
        return jj_input_stream.getEndOffset();
    }

    /**
     * Looks up the style category for a token kind. Any index the table does not hold, negative or
     * at least tokenImage.length, makes the array access throw, and the catch turns that into 0.
     * For example, getCategory(521) returns 5, getCategory(6) returns 0 because 6 is unlisted, and
     * getCategory(-1) returns 0 through the catch.
     */
    public final int getCategory(int pos){
        try{
            return _tableTable[pos];
        }catch(Exception e){
            return 0;
        }
    }
    /**
     * Gives the fixed word the Parser interface uses to open a block.
     */
    public final String getBlockBegin(){
        return "begin";
    }
    /**
     * Gives the fixed word the Parser interface uses to close a block.
     */
    public final String getBlockEnd(){
        return "end";
    }
    /**
     * Gives the fixed text that ends a statement.
     */
    public final String getStatementEnd(){
        return ";";
    }
    /**
     * Returns a constant false through the Parser interface.
     */
    public final boolean isCaseSensitive(){
        return false;
    }
    /**
     * Returns a constant true through the Parser interface.
     */
    public final boolean isScanWholeDocument(){
        return true;
    }

  /**
   * Supplies tokens whenever the chain after `token` runs out; the ReInit overloads replace or
   * reset it.
   */
  public WsqlParserTokenManager token_source;
  /**
   * Shared by readChar, the offset getters and the token manager, so all of them see one read
   * position.
   */
  UCode_CharStream jj_input_stream;
  /**
   * Current position in the token chain: the last token consumed, or a fresh empty Token after
   * construction or ReInit. Tokens already fetched by lookahead hang off its `next` links.
   */
  public Token token;
  /**
   * Holds the token found by the last jj_ntk() peek when that token was already linked after
   * `token`.
   */
  public Token jj_nt;
  /**
   * Cached kind of the token after `token`; -1 means stale, and every move of `token` resets it.
   */
  private int jj_ntk;
  /**
   * Counts tokens consumed since construction or the last ReInit; each successful jj_consume_token
   * or getNextToken adds one.
   */
  private int jj_gen;
  private final int[] jj_la1 = new int[0];
  private final int[] jj_la1_0 = new int[0];
  private final int[] jj_la1_1 = new int[0];
  private final int[] jj_la1_2 = new int[0];
  private final int[] jj_la1_3 = new int[0];
  private final int[] jj_la1_4 = new int[0];
  private final int[] jj_la1_5 = new int[0];
  private final int[] jj_la1_6 = new int[0];
  private final int[] jj_la1_7 = new int[0];
  private final int[] jj_la1_8 = new int[0];
  private final int[] jj_la1_9 = new int[0];
  private final int[] jj_la1_10 = new int[0];
  private final int[] jj_la1_11 = new int[0];
  private final int[] jj_la1_12 = new int[0];
  private final int[] jj_la1_13 = new int[0];
  private final int[] jj_la1_14 = new int[0];
  private final int[] jj_la1_15 = new int[0];
  private final int[] jj_la1_16 = new int[0];
  private final int[] jj_la1_17 = new int[0];

  /**
   * Builds the stream and token manager over a byte stream, starting the stream at 1, 1.
   */
  public WsqlParser(InputStream stream) {
    jj_input_stream = new UCode_CharStream(stream, 1, 1);
    token_source = new WsqlParserTokenManager(jj_input_stream);
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 0; i++) jj_la1[i] = -1;
  }

  /**
   * Reuses the existing stream and token manager for a new byte stream. It needs jj_input_stream
   * to be set already, which the token-manager constructor never does.
   */
  public void ReInit(InputStream stream) {
    jj_input_stream.ReInit(stream, 1, 1);
    token_source.ReInit(jj_input_stream);
    // A new empty Token drops any chain of tokens read ahead from the old input, so nothing from
    // it can be consumed afterwards.
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 0; i++) jj_la1[i] = -1;
  }

  /**
   * Same setup as the InputStream constructor, but reads from a character Reader.
   */
  public WsqlParser(Reader stream) {
    jj_input_stream = new UCode_CharStream(stream, 1, 1);
    token_source = new WsqlParserTokenManager(jj_input_stream);
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 0; i++) jj_la1[i] = -1;
  }

  /**
   * Reader version of ReInit; it also needs an existing jj_input_stream and discards the old token
   * chain.
   */
  public void ReInit(Reader stream) {
    jj_input_stream.ReInit(stream, 1, 1);
    token_source.ReInit(jj_input_stream);
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 0; i++) jj_la1[i] = -1;
  }

  /**
   * Uses a token manager supplied by the caller. jj_input_stream stays null, so readChar,
   * getBeginOffset, getEndOffset and the stream ReInit overloads cannot be used on this instance.
   */
  public WsqlParser(WsqlParserTokenManager tm) {
    token_source = tm;
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 0; i++) jj_la1[i] = -1;
  }

  /**
   * Swaps in another token manager and restarts the chain. It leaves jj_input_stream as it was, so
   * readChar and the offsets may still refer to the old stream.
   */
  public void ReInit(WsqlParserTokenManager tm) {
    token_source = tm;
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 0; i++) jj_la1[i] = -1;
  }

  /**
   * Moves to the next token and requires it to be of the given kind. On a match the new token is
   * returned and becomes current.
   */
  private final Token jj_consume_token(int kind) throws ParseException {
    Token oldToken;
    // Reuses a token already linked by lookahead. Otherwise it fetches one and links it as
    // token.next, so a later lookahead or retry sees the same token again.
    if ((oldToken = token).next != null) token = token.next;
    else token = token.next = token_source.getNextToken();
    // The position has moved, so the cached next-kind is stale.
    jj_ntk = -1;
    if (token.kind == kind) {
      jj_gen++;
      return token;
    }
    // On a mismatch the position goes back to the last matched token, while the fetched token
    // stays linked as its next. For example, expecting kind 5 and meeting kind 7 leaves `token`
    // unchanged and next to the kind-7 token.
    token = oldToken;
    // Records the expected kind so generateParseException can list it as what was wanted.
    jj_kind = kind;
    throw generateParseException();
  }

  /**
   * Consumes the next token whatever its kind, fetching it only when no lookahead has already
   * linked one, and counts it in jj_gen.
   */
  public final Token getNextToken() {
    if (token.next != null) token = token.next;
    else token = token.next = token_source.getNextToken();
    jj_ntk = -1;
    jj_gen++;
    return token;
  }

  /**
   * Looks ahead without moving `token`: index 0 returns the current token, index 1 the next, and
   * so on. Tokens it has to fetch are linked into the chain, so later consumes return these same
   * objects. An index of 0 or less does no fetching.
   */
  public final Token getToken(int index) {
    Token t = token;
    for (int i = 0; i < index; i++) {
      if (t.next != null) t = t.next;
      else t = t.next = token_source.getNextToken();
    }
    return t;
  }

  /**
   * Peeks at the kind of the token after `token` without consuming it and stores the kind in the
   * jj_ntk field.
   */
  private final int jj_ntk() {
    // When nothing is linked yet, the fetched token is attached as token.next so the next consume
    // uses it, not a second read.
    if ((jj_nt=token.next) == null)
      return (jj_ntk = (token.next=token_source.getNextToken()).kind);
    else
      return (jj_ntk = jj_nt.kind);
  }

  /**
   * Expected-token sequences for the exception being built; this field is cleared and refilled on
   * each call.
   */
  private Vector jj_expentries = new Vector();
  /**
   * Temporary single-kind array added to jj_expentries while an exception is being built.
   */
  private int[] jj_expentry;
  /**
   * Kind wanted by the last failed jj_consume_token, or -1 when none is pending.
   */
  private int jj_kind = -1;

  /**
   * Builds a ParseException listing the token kinds that were expected at the current position.
   */
  public final ParseException generateParseException() {
    jj_expentries.removeAllElements();
    // Has one flag per token kind up to 571. A recorded jj_kind must be below 572 or marking it
    // would throw.
    boolean[] la1tokens = new boolean[572];
    for (int i = 0; i < 572; i++) {
      la1tokens[i] = false;
    }
    // Only a failed jj_consume_token sets jj_kind. A direct call with no failure pending yields an
    // exception with no expected kinds.
    if (jj_kind >= 0) {
      la1tokens[jj_kind] = true;
      // Clears the recorded kind so it does not show up in a later, unrelated error report.
      jj_kind = -1;
    }
    for (int i = 0; i < 0; i++) {
      if (jj_la1[i] == jj_gen) {
        for (int j = 0; j < 32; j++) {
          if ((jj_la1_0[i] & (1<<j)) != 0) {
            la1tokens[j] = true;
          }
          if ((jj_la1_1[i] & (1<<j)) != 0) {
            la1tokens[32+j] = true;
          }
          if ((jj_la1_2[i] & (1<<j)) != 0) {
            la1tokens[64+j] = true;
          }
          if ((jj_la1_3[i] & (1<<j)) != 0) {
            la1tokens[96+j] = true;
          }
          if ((jj_la1_4[i] & (1<<j)) != 0) {
            la1tokens[128+j] = true;
          }
          if ((jj_la1_5[i] & (1<<j)) != 0) {
            la1tokens[160+j] = true;
          }
          if ((jj_la1_6[i] & (1<<j)) != 0) {
            la1tokens[192+j] = true;
          }
          if ((jj_la1_7[i] & (1<<j)) != 0) {
            la1tokens[224+j] = true;
          }
          if ((jj_la1_8[i] & (1<<j)) != 0) {
            la1tokens[256+j] = true;
          }
          if ((jj_la1_9[i] & (1<<j)) != 0) {
            la1tokens[288+j] = true;
          }
          if ((jj_la1_10[i] & (1<<j)) != 0) {
            la1tokens[320+j] = true;
          }
          if ((jj_la1_11[i] & (1<<j)) != 0) {
            la1tokens[352+j] = true;
          }
          if ((jj_la1_12[i] & (1<<j)) != 0) {
            la1tokens[384+j] = true;
          }
          if ((jj_la1_13[i] & (1<<j)) != 0) {
            la1tokens[416+j] = true;
          }
          if ((jj_la1_14[i] & (1<<j)) != 0) {
            la1tokens[448+j] = true;
          }
          if ((jj_la1_15[i] & (1<<j)) != 0) {
            la1tokens[480+j] = true;
          }
          if ((jj_la1_16[i] & (1<<j)) != 0) {
            la1tokens[512+j] = true;
          }
          if ((jj_la1_17[i] & (1<<j)) != 0) {
            la1tokens[544+j] = true;
          }
        }
      }
    }
    // Turns each marked kind into its own one-element sequence, in ascending kind order.
    for (int i = 0; i < 572; i++) {
      if (la1tokens[i]) {
        jj_expentry = new int[1];
        jj_expentry[0] = i;
        jj_expentries.addElement(jj_expentry);
      }
    }
    // Copies the Vector's entries into the int[][] form the ParseException constructor takes.
    int[][] exptokseq = new int[jj_expentries.size()][];
    for (int i = 0; i < jj_expentries.size(); i++) {
      exptokseq[i] = (int[])jj_expentries.elementAt(i);
    }
    // The exception gets `token`, which after a failed consume is still the last matched token,
    // along with tokenImage so kinds can be shown by their images.
    return new ParseException(token, exptokseq, tokenImage);
  }

  public final void enable_tracing() {
  }

  public final void disable_tracing() {
  }

}
