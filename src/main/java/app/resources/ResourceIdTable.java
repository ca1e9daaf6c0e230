package app.resources;

/**
 * Holds integer IDs as public static fields and nothing else. The class is abstract, so it is
 * never instantiated and is used only through its fields. The fields are not final, so they are
 * not compile-time constants. Other classes read each value through the field at run time instead
 * of copying it into their own code, and any code can reassign a field, which changes it for every
 * later reader.
 */
public abstract class ResourceIdTable {
  /**
   * Values rise strictly along a fixed name order, which differs from the order of this listing.
   * The order is ID_a to ID_z, then ID_A to ID_Z, then the same letters with suffix 0, then suffix
   * 1, and so on up to ID_a5 to ID_i5. Every value in this table is distinct. Keep it so, since
   * two names sharing a value cannot be told apart by value.
   */
  public static int ID_A = 2131558464;
  public static int ID_A0 = 2131558543;
  public static int ID_A1 = 2131558601;
  public static int ID_A2 = 2131558713;
  public static int ID_A3 = 2131558784;
  public static int ID_A4 = 2131558856;
  public static int ID_B = 2131558465;
  public static int ID_B0 = 2131558544;
  public static int ID_B1 = 2131558602;
  public static int ID_B2 = 2131558714;
  public static int ID_B3 = 2131558785;
  public static int ID_B4 = 2131558857;
  public static int ID_C = 2131558466;
  public static int ID_C0 = 2131558545;
  public static int ID_C1 = 2131558603;
  public static int ID_C2 = 2131558715;
  public static int ID_C3 = 2131558786;
  public static int ID_C4 = 2131558858;
  public static int ID_D = 2131558467;
  public static int ID_D0 = 2131558546;
  public static int ID_D1 = 2131558604;
  public static int ID_D2 = 2131558716;
  public static int ID_D3 = 2131558787;
  public static int ID_D4 = 2131558859;
  public static int ID_E = 2131558468;
  public static int ID_E0 = 2131558547;
  public static int ID_E1 = 2131558605;
  public static int ID_E2 = 2131558717;
  public static int ID_E3 = 2131558788;
  public static int ID_E4 = 2131558860;
  public static int ID_F = 2131558469;
  public static int ID_F0 = 2131558548;
  public static int ID_F1 = 2131558606;
  public static int ID_F2 = 2131558718;
  public static int ID_F3 = 2131558789;
  /**
   * ID_F4 is 2131558862 while ID_E4 is 2131558860, so even neighbouring names may skip a value.
   */
  public static int ID_F4 = 2131558862;
  public static int ID_G = 2131558470;
  public static int ID_G0 = 2131558549;
  public static int ID_G1 = 2131558607;
  public static int ID_G2 = 2131558720;
  public static int ID_G3 = 2131558790;
  public static int ID_G4 = 2131558863;
  public static int ID_H = 2131558471;
  public static int ID_H0 = 2131558550;
  public static int ID_H1 = 2131558608;
  public static int ID_H2 = 2131558723;
  public static int ID_H3 = 2131558791;
  public static int ID_H4 = 2131558864;
  public static int ID_I = 2131558472;
  public static int ID_I0 = 2131558551;
  public static int ID_I1 = 2131558609;
  public static int ID_I2 = 2131558724;
  public static int ID_I3 = 2131558792;
  public static int ID_I4 = 2131558865;
  public static int ID_J = 2131558473;
  public static int ID_J0 = 2131558552;
  public static int ID_J1 = 2131558610;
  public static int ID_J2 = 2131558725;
  public static int ID_J3 = 2131558793;
  public static int ID_J4 = 2131558866;
  public static int ID_K = 2131558474;
  public static int ID_K0 = 2131558553;
  public static int ID_K1 = 2131558611;
  public static int ID_K2 = 2131558727;
  public static int ID_K3 = 2131558794;
  public static int ID_K4 = 2131558867;
  public static int ID_L = 2131558475;
  public static int ID_L0 = 2131558554;
  public static int ID_L1 = 2131558612;
  public static int ID_L2 = 2131558728;
  public static int ID_L3 = 2131558795;
  public static int ID_L4 = 2131558868;
  public static int ID_M = 2131558476;
  public static int ID_M0 = 2131558555;
  public static int ID_M1 = 2131558613;
  public static int ID_M2 = 2131558743;
  public static int ID_M3 = 2131558796;
  public static int ID_M4 = 2131558869;
  public static int ID_N = 2131558477;
  public static int ID_N0 = 2131558556;
  public static int ID_N1 = 2131558614;
  public static int ID_N2 = 2131558744;
  public static int ID_N3 = 2131558797;
  public static int ID_N4 = 2131558870;
  public static int ID_O = 2131558478;
  public static int ID_O0 = 2131558557;
  public static int ID_O1 = 2131558615;
  public static int ID_O2 = 2131558745;
  public static int ID_O3 = 2131558798;
  public static int ID_O4 = 2131558871;
  public static int ID_P = 2131558479;
  public static int ID_P0 = 2131558559;
  public static int ID_P1 = 2131558616;
  public static int ID_P2 = 2131558746;
  public static int ID_P3 = 2131558799;
  public static int ID_P4 = 2131558872;
  public static int ID_Q = 2131558480;
  public static int ID_Q0 = 2131558560;
  public static int ID_Q1 = 2131558617;
  public static int ID_Q2 = 2131558747;
  public static int ID_Q3 = 2131558816;
  /**
   * ID_Q4 jumps to 2131558928 from ID_P4 at 2131558872. Later, ID_a5 continues at 2131558947, just
   * after ID_Z4 at 2131558946.
   */
  public static int ID_Q4 = 2131558928;
  public static int ID_R = 2131558481;
  public static int ID_R0 = 2131558566;
  public static int ID_R1 = 2131558618;
  public static int ID_R2 = 2131558748;
  public static int ID_R3 = 2131558817;
  public static int ID_R4 = 2131558933;
  public static int ID_S = 2131558482;
  public static int ID_S0 = 2131558567;
  public static int ID_S1 = 2131558619;
  public static int ID_S2 = 2131558749;
  public static int ID_S3 = 2131558818;
  public static int ID_S4 = 2131558934;
  public static int ID_T = 2131558483;
  public static int ID_T0 = 2131558568;
  public static int ID_T1 = 2131558620;
  public static int ID_T2 = 2131558750;
  public static int ID_T3 = 2131558819;
  public static int ID_T4 = 2131558939;
  public static int ID_U = 2131558484;
  public static int ID_U0 = 2131558569;
  public static int ID_U1 = 2131558621;
  public static int ID_U2 = 2131558751;
  public static int ID_U3 = 2131558820;
  public static int ID_U4 = 2131558941;
  public static int ID_V = 2131558485;
  public static int ID_V0 = 2131558570;
  public static int ID_V1 = 2131558622;
  public static int ID_V2 = 2131558752;
  public static int ID_V3 = 2131558821;
  public static int ID_V4 = 2131558942;
  public static int ID_W = 2131558486;
  public static int ID_W0 = 2131558571;
  public static int ID_W1 = 2131558623;
  public static int ID_W2 = 2131558753;
  public static int ID_W3 = 2131558822;
  public static int ID_W4 = 2131558943;
  public static int ID_X = 2131558487;
  public static int ID_X0 = 2131558572;
  public static int ID_X1 = 2131558624;
  public static int ID_X2 = 2131558754;
  public static int ID_X3 = 2131558823;
  public static int ID_X4 = 2131558944;
  public static int ID_Y = 2131558488;
  public static int ID_Y0 = 2131558573;
  public static int ID_Y1 = 2131558625;
  public static int ID_Y2 = 2131558755;
  public static int ID_Y3 = 2131558824;
  public static int ID_Y4 = 2131558945;
  public static int ID_Z = 2131558489;
  public static int ID_Z0 = 2131558574;
  public static int ID_Z1 = 2131558626;
  public static int ID_Z2 = 2131558756;
  public static int ID_Z3 = 2131558825;
  public static int ID_Z4 = 2131558946;
  /**
   * The lowest value in the table, 2131558429, belongs here. ID_A is 2131558464, directly after
   * ID_z at 2131558463.
   */
  public static int ID_a = 2131558429;
  /**
   * ID_a0 at 2131558490 follows ID_Z at 2131558489. The same hand-over from upper case to the next
   * suffix joins every tier, for example ID_Z0 2131558574 then ID_a1 2131558575.
   */
  public static int ID_a0 = 2131558490;
  public static int ID_a1 = 2131558575;
  public static int ID_a2 = 2131558627;
  public static int ID_a3 = 2131558757;
  public static int ID_a4 = 2131558826;
  public static int ID_a5 = 2131558947;
  public static int ID_b = 2131558430;
  public static int ID_b0 = 2131558491;
  public static int ID_b1 = 2131558576;
  public static int ID_b2 = 2131558628;
  public static int ID_b3 = 2131558758;
  public static int ID_b4 = 2131558827;
  public static int ID_b5 = 2131558953;
  public static int ID_c = 2131558431;
  public static int ID_c0 = 2131558492;
  public static int ID_c1 = 2131558577;
  public static int ID_c2 = 2131558629;
  public static int ID_c3 = 2131558759;
  public static int ID_c4 = 2131558828;
  public static int ID_c5 = 2131558958;
  public static int ID_d = 2131558432;
  public static int ID_d0 = 2131558493;
  public static int ID_d1 = 2131558578;
  public static int ID_d2 = 2131558630;
  public static int ID_d3 = 2131558760;
  public static int ID_d4 = 2131558829;
  /**
   * ID_d5 at 2131559005 is 47 past ID_c5 at 2131558958, the widest step between neighbours here.
   * ID_i5 at 2131559012 is the highest value in the table.
   */
  public static int ID_d5 = 2131559005;
  public static int ID_e = 2131558433;
  public static int ID_e0 = 2131558494;
  public static int ID_e1 = 2131558579;
  public static int ID_e2 = 2131558631;
  public static int ID_e3 = 2131558761;
  public static int ID_e4 = 2131558830;
  public static int ID_e5 = 2131559006;
  public static int ID_f = 2131558434;
  public static int ID_f0 = 2131558495;
  public static int ID_f1 = 2131558580;
  public static int ID_f2 = 2131558632;
  public static int ID_f3 = 2131558762;
  public static int ID_f4 = 2131558835;
  public static int ID_f5 = 2131559007;
  /**
   * Gaps are part of the sequence: ID_f is 2131558434 but ID_g is 2131558439. No ID can be worked
   * out from a neighbour by adding its distance in the name order, so look each one up by name.
   */
  public static int ID_g = 2131558439;
  public static int ID_g0 = 2131558496;
  public static int ID_g1 = 2131558581;
  public static int ID_g2 = 2131558633;
  public static int ID_g3 = 2131558763;
  public static int ID_g4 = 2131558836;
  public static int ID_g5 = 2131559008;
  public static int ID_h = 2131558440;
  public static int ID_h0 = 2131558497;
  public static int ID_h1 = 2131558582;
  public static int ID_h2 = 2131558634;
  public static int ID_h3 = 2131558764;
  public static int ID_h4 = 2131558837;
  public static int ID_h5 = 2131559011;
  public static int ID_i = 2131558446;
  public static int ID_i0 = 2131558498;
  public static int ID_i1 = 2131558583;
  public static int ID_i2 = 2131558635;
  public static int ID_i3 = 2131558765;
  public static int ID_i4 = 2131558838;
  public static int ID_i5 = 2131559012;
  public static int ID_j = 2131558447;
  /**
   * ID_j0 is 2131558499 and ID_k0 is 2131558501, so the value between them has no name in this
   * table.
   */
  public static int ID_j0 = 2131558499;
  public static int ID_j1 = 2131558584;
  public static int ID_j2 = 2131558640;
  public static int ID_j3 = 2131558766;
  public static int ID_j4 = 2131558839;
  /**
   * The suffix-5 series stops at ID_i5. Names from j onward have suffixes 0 to 4 only, so code
   * that refers to ID_j5 or later will not compile against this table.
   */
  public static int ID_k = 2131558448;
  public static int ID_k0 = 2131558501;
  public static int ID_k1 = 2131558585;
  public static int ID_k2 = 2131558646;
  public static int ID_k3 = 2131558767;
  public static int ID_k4 = 2131558840;
  public static int ID_l = 2131558449;
  public static int ID_l0 = 2131558502;
  public static int ID_l1 = 2131558586;
  public static int ID_l2 = 2131558647;
  public static int ID_l3 = 2131558768;
  public static int ID_l4 = 2131558841;
  public static int ID_m = 2131558450;
  public static int ID_m0 = 2131558503;
  public static int ID_m1 = 2131558587;
  public static int ID_m2 = 2131558667;
  public static int ID_m3 = 2131558769;
  public static int ID_m4 = 2131558842;
  public static int ID_n = 2131558451;
  public static int ID_n0 = 2131558504;
  public static int ID_n1 = 2131558588;
  public static int ID_n2 = 2131558668;
  public static int ID_n3 = 2131558770;
  public static int ID_n4 = 2131558843;
  public static int ID_o = 2131558452;
  public static int ID_o0 = 2131558520;
  public static int ID_o1 = 2131558589;
  public static int ID_o2 = 2131558669;
  public static int ID_o3 = 2131558772;
  public static int ID_o4 = 2131558844;
  public static int ID_p = 2131558453;
  public static int ID_p0 = 2131558521;
  public static int ID_p1 = 2131558590;
  public static int ID_p2 = 2131558670;
  public static int ID_p3 = 2131558773;
  public static int ID_p4 = 2131558845;
  public static int ID_q = 2131558454;
  public static int ID_q0 = 2131558533;
  public static int ID_q1 = 2131558591;
  public static int ID_q2 = 2131558671;
  public static int ID_q3 = 2131558774;
  public static int ID_q4 = 2131558846;
  public static int ID_r = 2131558455;
  public static int ID_r0 = 2131558534;
  public static int ID_r1 = 2131558592;
  public static int ID_r2 = 2131558672;
  public static int ID_r3 = 2131558775;
  public static int ID_r4 = 2131558847;
  public static int ID_s = 2131558456;
  public static int ID_s0 = 2131558535;
  public static int ID_s1 = 2131558593;
  public static int ID_s2 = 2131558705;
  public static int ID_s3 = 2131558776;
  public static int ID_s4 = 2131558848;
  public static int ID_t = 2131558457;
  public static int ID_t0 = 2131558536;
  public static int ID_t1 = 2131558594;
  public static int ID_t2 = 2131558706;
  public static int ID_t3 = 2131558777;
  public static int ID_t4 = 2131558849;
  public static int ID_u = 2131558458;
  public static int ID_u0 = 2131558537;
  public static int ID_u1 = 2131558595;
  public static int ID_u2 = 2131558707;
  public static int ID_u3 = 2131558778;
  public static int ID_u4 = 2131558850;
  public static int ID_v = 2131558459;
  public static int ID_v0 = 2131558538;
  public static int ID_v1 = 2131558596;
  public static int ID_v2 = 2131558708;
  public static int ID_v3 = 2131558779;
  public static int ID_v4 = 2131558851;
  public static int ID_w = 2131558460;
  public static int ID_w0 = 2131558539;
  public static int ID_w1 = 2131558597;
  public static int ID_w2 = 2131558709;
  public static int ID_w3 = 2131558780;
  public static int ID_w4 = 2131558852;
  public static int ID_x = 2131558461;
  public static int ID_x0 = 2131558540;
  public static int ID_x1 = 2131558598;
  public static int ID_x2 = 2131558710;
  public static int ID_x3 = 2131558781;
  public static int ID_x4 = 2131558853;
  public static int ID_y = 2131558462;
  public static int ID_y0 = 2131558541;
  public static int ID_y1 = 2131558599;
  public static int ID_y2 = 2131558711;
  public static int ID_y3 = 2131558782;
  public static int ID_y4 = 2131558854;
  public static int ID_z = 2131558463;
  public static int ID_z0 = 2131558542;
  public static int ID_z1 = 2131558600;
  public static int ID_z2 = 2131558712;
  public static int ID_z3 = 2131558783;
  public static int ID_z4 = 2131558855;
}
