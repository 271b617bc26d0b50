package com.fsn.cauly;

import android.content.Context;
import android.os.Environment;

class BDConst {

	
	static final String SDK_JAR_VERSION = "3.4.11";
	
	// 개발모드 여부
	static final boolean DEVELOPMENT_MODE = false;
	
	// 동적 링크 파일 여부
	static final boolean IS_DYNAMIC_LINK = false;
	
	// 기본제공 코어 버전
	static int DEFAULT_CORE_MODULE_VERSION = 1;
	
	// 다운로드 주기 체크값
	static int DOWNLOAD_CHECK_INTERVAL = 3600000;
	
	// 최신 코어 모듈 정보 체크 주소
	static final String UPDATE_CHECK_URL = "http://image.cauly.co.kr:15151/sdk/blackdragon/module_info/GetModuleInfo.txt";
	

	static String getBasePath(Context context) {
		String basePath = Environment.getDataDirectory().toString();
		// With a data directory of /data this resolves to /data/data/<package>/cauly, inside the
		// app's private storage.
		return basePath + "/data/" + context.getPackageName() + "/cauly";
	}
	
	static String getCoreModuleFilename(Context context) {
		String filename = BDConst.getBasePath(context) + "/BlackDragonAssets.dat";
		return filename;
	}
}
