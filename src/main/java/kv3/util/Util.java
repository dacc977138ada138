/*
 * Static helpers for trimming, host-dependent logging, Base64 encoding and decoding, zero padding,
 * and splitting a dotted transaction id into organization, module, group and transaction parts.
 * Helper failures are printed, not thrown, so callers get null or a partly filled result.
 */
package kv3.util;

import java.util.Base64;
import java.util.logging.Logger;

import kv3.template.process.Template_OL_Action;

public class Util {
	private static final Logger logger = Logger.getLogger(Util.class.getName());

	public static String isNull(String text) {
		String result = "";
		if(text != null){
			result = text.trim();
		}
		 return result;
	}

	public static void printLog(String log){
		Template_OL_Action pOlAction = new Template_OL_Action();
		// Both flags read the same HOST_CHECK, so a message goes to the logger when it is true and
		// to standard output when false, never both.
		boolean isLogger = pOlAction.HOST_CHECK;
		boolean isSysout = pOlAction.HOST_CHECK;

		if(isLogger)
			logger.info(log);
		if(!isSysout)
			System.out.println(log);
	}

	public static byte[] getBase64Enc(byte[] data ){
		byte[] pEncResult = null;

		Base64.Encoder encoder = Base64.getEncoder();
		try{
			pEncResult = encoder.encode(data);
			logger.info("인코딩 전 : " + new String(data));
			logger.info("인코딩 후 : " + new String(pEncResult));
		} catch(Exception e){
			e.printStackTrace();
		}
		return pEncResult;
	}

	public static byte[] getBase64Dec(byte[] data ){
		byte[] pDecResult = null;

		Base64.Decoder decoder = Base64.getDecoder();
		try{
			// Invalid Base64 or null input ends in the catch, so null is returned.
			pDecResult = decoder.decode(data);
			logger.info("디코딩 전 : " + new String(data));
			logger.info("디코딩 후 : " + new String(pDecResult));
		} catch(Exception e){
			e.printStackTrace();
		}
		return pDecResult;
	}

	//std_gram_seq 앞을 "0" 으로 채워 column_size 길이로 맞춤
	public static String setFormatSetting(String std_gram_seq,int column_size){
		String pStdGramSeqStr	= std_gram_seq;

		try{
			// For "12" and size 5 the gap is 3, giving "00012". A string as long or longer comes
			// back unchanged, and null returns null.
			int pStdGramSeqLen 		= (column_size - std_gram_seq.length());
			if(pStdGramSeqLen > 0) {
				pStdGramSeqStr = setLnthInfo(pStdGramSeqLen) + std_gram_seq;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return pStdGramSeqStr;
	}

	//str_length 개수만큼 "0" 으로 이루어진 문자열 생성
	public static String setLnthInfo(int str_length) {
		String pZeroStr = "";
		try {
			for(int i=0; i< str_length; i++){
				pZeroStr += "0";
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return pZeroStr;
	}

	//tx_id 에서 기관연계 모듈부분만 가지고 오기 정보
	public static String[] getOrgInfo(String tx_id) {
		// "p.fep.onl.q.X100.m1.txG_g1.tx_t1" (8 parts) gives {"100","m1","g1","t1"}. Counts other
		// than 8 or 9 give group "-". Unmatched segments leave nulls, and too few parts stop
		// partway.
		String[] pReturn = new String[4];
		try{
			String[] pSplist1 = tx_id.split("\\.");
			int			pSplistCnt	= pSplist1.length;
			if(pSplist1[1].equals("fep")) {
				 // 온라인
				if(pSplist1[2].equals("onl")) {
					pReturn[0] = pSplist1[4].substring(1);
					pReturn[1] = pSplist1[5];
					if(pSplistCnt == 8) {
						pReturn[2] = pSplist1[6].replace("txG_", ""); 
						pReturn[3] = pSplist1[7].replace("tx_", "");
					} else if(pSplistCnt == 9) {
						pReturn[2] = pSplist1[7].replace("txG_", ""); 
						pReturn[3] = pSplist1[8].replace("tx_", "");
					} else {
						pReturn[2] = "-"; 
						pReturn[3] = pSplist1[6].replace("tx_", "");
					}
					
					// FTP
				}else if(pSplist1[2].equals("ftp")) {
					pReturn[0] = pSplist1[3].substring(1);
					pReturn[1] = pSplist1[4];
					// Part 5 equal to txG_obd gives the send label, and anything else gives the
					// receive label.
					if("txG_obd".equals(pSplist1[5])) {
						pReturn[2] = "송신"; 
					}
					else {
						pReturn[2] = "수신"; 
					}
					pReturn[3] = pSplist1[6].replace("tx_", "");
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return pReturn;
	}

}
