/*
 * Keeps one shared instance that holds the game's managers, play flags, both players' money and
 * lifetime play statistics, and persists most of them to a key-value file named "set.pref".
 * fn_세이브파일로드 must run before fn_세이브파일저장 can write: until AceHelper.m_bLoadSaveFile is set, a save
 * request loads instead and writes nothing. Money moves between the user and computer balances
 * through paired add and delete methods. The win methods cap each transfer at the loser's current
 * balance, and the add methods clamp balances at 머니최대값. fn_유저레벨업 ties these together by resetting
 * the computer's balance and the per-level counters, then saving.
 */
package com.braterix.Assist;

import com.ace.Assist.AceHelper;
import com.ace.Framework.TextPref_UTF8;
import com.ace.Framework.Timer;
import com.ace.Manager.ActionManager;
import com.ace.Manager.EffectManager;
import com.ace.Manager.PopupManager;
import com.braterix.Game.CardSlotManager;
import com.braterix.Game.GameBackground;
import com.braterix.Game.GameManager;
import com.braterix.Game.GameMark;

public final class G {

	/**
	 * Created lazily by GetInstance and stays null until the first call.
	 */
	private static G m_instance = null;  // 싱글톤 인스턴스

	/**
	 * Private, so GetInstance is the only way to get an instance.
	 */
	private G() {}

	/**
	 * The first call creates the instance, and every later call returns that same object.
	 */
	public static G GetInstance() {
		if (m_instance == null) {
			m_instance = new G();
		}

		return m_instance;
	};

	/**
	 * Releases only the popup, action and effect managers and nulls those three fields; the other
	 * managers, the Timer and all data fields keep their values.
	 */
	public void Destroy() {
		m_팝업매니저.Destroy(); m_팝업매니저 = null;
		m_액션매니저.Destroy(); m_액션매니저 = null;
		m_이펙트매니저.Destroy(); m_이펙트매니저 = null;
	}

	// 매니저
	public CardSlotManager m_카드매니저;
	/**
	 * Like m_카드매니저, these have no initializer here, so they stay null until other code assigns
	 * them.
	 */
	public GameManager m_유저게임매니저;
	public GameManager m_컴게임매니저; 
	public GameMark m_게임마크; 
	public GameBackground m_게임백그라운드;

	/**
	 * These three are built together with the singleton and released by Destroy; the Timer is not.
	 */
	public PopupManager m_팝업매니저 = new PopupManager();
	public ActionManager m_액션매니저 = new ActionManager();
	public EffectManager m_이펙트매니저 = new EffectManager();
	public Timer m_Timer = new Timer();

	public boolean m_b터치입력가능 = true;
	public boolean m_b올인모드 = false;
	public boolean m_b자동치기 = false;
	public boolean m_b패리스트보기 = true;
	public boolean m_b유저패미니뷰모드 = false;
	public boolean m_b컴패숨기기 = false;

	public int m_i유저레벨 = 1;
	public int m_i컴AI난이도 = 0;

	public int m_i현재게임선 = 1;
	public int m_i현재턴유저 = 1;
	public int m_i현재승리자 = 9;

    //게임데이터	
	public boolean m_b게임진행중 = false;
	public boolean m_b총통 = false;
	public int m_i총통카드번호 = 0;
	public boolean m_b쓰리뻑 = false;

	public int m_i밀기횟수 = 0;
	public int m_i나가리횟수 = 0;
	
	public int m_i점당판돈 = 100;

    //게임결과
    public boolean m_b유저승리 = false;
    public boolean m_b컴승리 = false;
    public boolean m_b유저파산 = false;
    public boolean m_b컴파산 = false;
    public long    m_l게임결과배수 = 0L;
    public long    m_l게임결과점수 = 0L;
    public long    m_l게임결과총점수 = 0L;
    public long    m_l게임결과획득머니 = 0L;

    /**
     * The balances are private so that changes go through the fn_ methods, which apply the caps
     * and update the statistics in the same step.
     */
    private long m_l유저머니 = 10000L;
    private long m_l컴머니 = 10000L;
    /**
     * Snapshot values: fn_복구머니기록 fills them and fn_복구머니지급 copies them back.
     */
    private long m_l유저복구머니 = 0L;
	private long m_l컴복구머니 = 0L;
    private long m_l유저레벨머니 = 10000L;

	//게임기록
    public int     m_i총게임수 = 0;
    public long    m_l총플레이타임 = 0L;
    public int     m_i승리 = 0;
    public int     m_i패배 = 0;
    public int     m_i레벨게임수 = 0; 
    public int     m_i레벨승리 = 0; 
    public int     m_i레벨패배 = 0; 
    public int     m_i연승 = 0; 
    public int     m_i연패 = 0; 
    public int     m_i최다연승 = 0; 
    public int     m_i상대파산 = 0;
    public int     m_i유저파산 = 0;
    public long    m_l획득금액 = 0L;
    public long    m_l누적획득금액 = 0L; 
    public long    m_l누적잃은금액 = 0L; 
    public long    m_l최고획득금액 = 0L;
	public long    m_l최고획득점수 = 0L;
	public long    m_l최고유저머니 = 10000L;
    public boolean m_b최고획득금액 = false;
    public boolean m_b최고획득점수 = false;
	public boolean m_b최다연승기록 = false;
    public int     m_i고 = 0;
    public int     m_i스톱 = 0;
    public int     m_i밀기 = 0;
    public int     m_i총통 = 0;
    public int     m_i나가리 = 0;
    public int     m_i오광 = 0;
    public int     m_i사광 = 0;
    public int     m_i삼광 = 0;
    public int     m_i비광 = 0;
    public int     m_i고도리 = 0;
    public int     m_i홍단 = 0;
    public int     m_i청단 = 0;
    public int     m_i초단 = 0;
    public int     m_i쪽 = 0;
    public int     m_i뻑 = 0;
    public int     m_i자뻑 = 0;
	public int     m_i따닥 = 0;
    public int     m_i싹쓸 = 0;
    public int     m_i광박 = 0;
    public int     m_i고박 = 0;
    public int     m_i멍박 = 0;
    public int     m_i피박 = 0;

	public int     m_i찬스배수 = 1;

	public boolean m_b랭킹화면 = false;

	public int     m_i카드옵션 = 0;
	public int     m_i카드번호 = 1;
	public int     m_i배경옵션 = 0;
	public int     m_i배경번호 = 1;

	//광고
	public int         m_i광고노출빈도 = 1;
    public int         m_i광고카운트 = 1;

	/**
	 * The add methods clamp balances and cumulative gains to this value, which is slightly below
	 * Long.MAX_VALUE (9,223,372,036,854,775,807).
	 */
	public static final long 머니최대값 = 9000000000000000000L;

	public static final int 토스트_유저 = 100;
	public static final int 토스트_컴 = -240;

	/**
	 * The flag is set before reading, so once this runs, fn_세이브파일저장 writes instead of redirecting
	 * back here.
	 */
	public void fn_세이브파일로드() {

		AceHelper.m_bLoadSaveFile = true;

		TextPref_UTF8 pref = new TextPref_UTF8("set.pref");
        pref.Ready();

		fn_데이터로드(pref);

		pref.EndReady();
	}
	
	/**
	 * Every default here equals the field's initializer, so a missing file or key leaves that
	 * value in a fresh-start state; fields not read here keep their current values.
	 */
	public void fn_데이터로드(TextPref_UTF8 pref) {

		//필수정보
		AceHelper.m_sUID               = pref.ReadString("m_sUID", null);

		// With no stored UID, a new one is taken from S.U.GetUUID(); it reaches the file only on
		// the next save.
		if (AceHelper.m_sUID == null) {
			AceHelper.m_sUID = S.U.GetUUID();
        }
		
		AceHelper.m_iSaveVer           = pref.ReadInt("m_iSaveVer", 0);

		//세팅정보
		AceHelper.m_bMessageAlarm      = pref.ReadBoolean("m_bMessageAlarm", true);
		AceHelper.m_bSound             = pref.ReadBoolean("m_bSound", true);
		AceHelper.m_bBGM               = pref.ReadBoolean("m_bBGM", true);	
		AceHelper.m_bVibrate           = pref.ReadBoolean("m_bVibrate", true);
		AceHelper.m_bReview            = pref.ReadBoolean("m_bReview", false);
		AceHelper.m_iGameSpeed         = pref.ReadInt("m_iGameSpeed", 3);

		//게임플레이 정보
		m_i유저레벨     	= pref.ReadInt("m_i유저레벨", 1);
		m_i점당판돈         = pref.ReadInt("m_i점당판돈", 100);
		m_l유저머니         = pref.ReadLong("m_l유저머니", 10000L);
		m_l컴머니           = pref.ReadLong("m_l컴머니", 10000L);
		m_l유저레벨머니     = pref.ReadLong("m_l유저레벨머니", 10000L);

		//기록정보
		m_i총게임수         = pref.ReadInt("m_i총게임수", 0);
		m_l총플레이타임     = pref.ReadLong("m_l총플레이타임", 0L);
		m_i승리             = pref.ReadInt("m_i승리", 0);
		m_i패배             = pref.ReadInt("m_i패배", 0);
		m_i레벨게임수       = pref.ReadInt("m_i레벨게임수", 0);
		m_i레벨승리         = pref.ReadInt("m_i레벨승리", 0);
		m_i레벨패배         = pref.ReadInt("m_i레벨패배", 0);
		m_i연승             = pref.ReadInt("m_i연승", 0);
		m_i연패             = pref.ReadInt("m_i연패", 0);
		m_i최다연승         = pref.ReadInt("m_i최다연승", 0);
		m_i상대파산         = pref.ReadInt("m_i상대파산", 0);
	    m_i유저파산         = pref.ReadInt("m_i유저파산", 0);
	    m_l획득금액         = pref.ReadLong("m_l획득금액", 0L);
	    m_l누적획득금액   	= pref.ReadLong("m_l누적획득금액", 0L);
	    m_l누적잃은금액   	= pref.ReadLong("m_l누적잃은금액", 0L);
	    m_l최고획득금액     = pref.ReadLong("m_l최고획득금액", 0L);
	    m_l최고획득점수     = pref.ReadLong("m_l최고획득점수", 0L);
		m_l최고유저머니     = pref.ReadLong("m_l최고유저머니", 10000L);
		m_i고               = pref.ReadInt("m_i고", 0);
        m_i스톱             = pref.ReadInt("m_i스톱", 0);
        m_i밀기             = pref.ReadInt("m_i밀기", 0);
        m_i총통             = pref.ReadInt("m_i총통", 0);
        m_i나가리           = pref.ReadInt("m_i나가리", 0);
        m_i오광             = pref.ReadInt("m_i오광", 0);
        m_i사광             = pref.ReadInt("m_i사광", 0);
        m_i삼광             = pref.ReadInt("m_i삼광", 0);
        m_i비광             = pref.ReadInt("m_i비광", 0);
        m_i고도리           = pref.ReadInt("m_i고도리", 0);
        m_i홍단             = pref.ReadInt("m_i홍단", 0);
        m_i청단             = pref.ReadInt("m_i청단", 0);
        m_i초단             = pref.ReadInt("m_i초단", 0);
        m_i쪽               = pref.ReadInt("m_i쪽", 0);
        m_i뻑               = pref.ReadInt("m_i뻑", 0);
        m_i자뻑             = pref.ReadInt("m_i자뻑", 0);
        m_i따닥             = pref.ReadInt("m_i따닥", 0);
        m_i싹쓸             = pref.ReadInt("m_i싹쓸", 0);
        m_i광박             = pref.ReadInt("m_i광박", 0);
        m_i고박             = pref.ReadInt("m_i고박", 0);
        m_i멍박             = pref.ReadInt("m_i멍박", 0);
        m_i피박             = pref.ReadInt("m_i피박", 0);

		//사용자 선택정보
		m_i카드옵션         = pref.ReadInt("m_i카드옵션", 0);
		m_i카드번호         = pref.ReadInt("m_i카드번호", 1);
		m_i배경옵션         = pref.ReadInt("m_i배경옵션", 0);
		m_i배경번호         = pref.ReadInt("m_i배경번호", 1);
	}

	/**
	 * If nothing has been loaded yet, the method loads and returns, so this call writes nothing;
	 * this keeps defaults from overwriting a file that was never read.
	 */
	public void fn_세이브파일저장(boolean bGoogleSave) {

		if (AceHelper.m_bLoadSaveFile == false) {
			fn_세이브파일로드();
			return;
		}

		TextPref_UTF8 pref = new TextPref_UTF8("set.pref");
		// The writes are only committed by CommitWrite at the end, after the optional cloud copy.
		pref.ReadyWrite();

		//필수정보
		pref.WriteString("m_sUID", AceHelper.m_sUID);
		// Integer.parseInt throws NumberFormatException if B.빌드넘버 is not a decimal integer, which
		// ends the save before the commit.
		pref.WriteInt("m_iSaveVer", Integer.parseInt(B.빌드넘버));

		//세팅정보
		pref.WriteBoolean("m_bMessageAlarm", AceHelper.m_bMessageAlarm);
		pref.WriteBoolean("m_bSound", AceHelper.m_bSound);
		pref.WriteBoolean("m_bBGM", AceHelper.m_bBGM);
		pref.WriteBoolean("m_bVibrate", AceHelper.m_bVibrate);
		pref.WriteBoolean("m_bReview", AceHelper.m_bReview);
		pref.WriteInt("m_iGameSpeed", AceHelper.m_iGameSpeed);

		//게임플레이 정보
		pref.WriteInt("m_i유저레벨", m_i유저레벨);
		pref.WriteLong("m_i점당판돈", m_i점당판돈);
		pref.WriteLong("m_l유저머니", m_l유저머니);
		pref.WriteLong("m_l컴머니", m_l컴머니);
		pref.WriteLong("m_l유저레벨머니", m_l유저레벨머니);

		//기록정보
		pref.WriteInt("m_i총게임수", m_i총게임수);
		pref.WriteLong("m_l총플레이타임", m_l총플레이타임);
		pref.WriteInt("m_i승리", m_i승리);
		pref.WriteInt("m_i패배", m_i패배);
		pref.WriteInt("m_i레벨게임수", m_i레벨게임수);
		pref.WriteInt("m_i레벨승리", m_i레벨승리);
		pref.WriteInt("m_i레벨패배", m_i레벨패배);
		pref.WriteInt("m_i연승", m_i연승);
		pref.WriteInt("m_i연패", m_i연패);
		pref.WriteInt("m_i최다연승", m_i최다연승);
		pref.WriteInt("m_i상대파산", m_i상대파산);
		pref.WriteInt("m_i유저파산", m_i유저파산);
		pref.WriteLong("m_l획득금액", m_l획득금액);
		pref.WriteLong("m_l누적획득금액", m_l누적획득금액);
		pref.WriteLong("m_l누적잃은금액", m_l누적잃은금액);
		pref.WriteLong("m_l최고획득금액", m_l최고획득금액);
		pref.WriteLong("m_l최고획득점수", m_l최고획득점수);
		pref.WriteLong("m_l최고유저머니", m_l최고유저머니);
		pref.WriteInt("m_i고", m_i고);
        pref.WriteInt("m_i스톱", m_i스톱);
        pref.WriteInt("m_i밀기", m_i밀기);
        pref.WriteInt("m_i총통", m_i총통);
        pref.WriteInt("m_i나가리", m_i나가리);
        pref.WriteInt("m_i오광", m_i오광);
        pref.WriteInt("m_i사광", m_i사광);
        pref.WriteInt("m_i삼광", m_i삼광);
        pref.WriteInt("m_i비광", m_i비광);
        pref.WriteInt("m_i고도리", m_i고도리);
        pref.WriteInt("m_i홍단", m_i홍단);
        pref.WriteInt("m_i청단", m_i청단);
        pref.WriteInt("m_i초단", m_i초단);
        pref.WriteInt("m_i쪽", m_i쪽);
        pref.WriteInt("m_i뻑", m_i뻑);
        pref.WriteInt("m_i자뻑", m_i자뻑);
        pref.WriteInt("m_i따닥", m_i따닥);
        pref.WriteInt("m_i싹쓸", m_i싹쓸);
        pref.WriteInt("m_i광박", m_i광박);
        pref.WriteInt("m_i고박", m_i고박);
        pref.WriteInt("m_i멍박", m_i멍박);
        pref.WriteInt("m_i피박", m_i피박);

		//사용자 선택정보
		pref.WriteInt("m_i카드옵션", m_i카드옵션);
		pref.WriteInt("m_i카드번호", m_i카드번호);
		pref.WriteInt("m_i배경옵션", m_i배경옵션);
		pref.WriteInt("m_i배경번호", m_i배경번호);

		//구글플레이 Cloud Save 데이터 쓰기
		if (bGoogleSave) {
			// The bytes are taken before CommitWrite, so the cloud copy holds the values written
			// above.
			S.MainActivity.SavedGamesSave(pref.GetBytes());
        }

		pref.CommitWrite();
	}
	
	///////////////////////////////////////////////////////////////////////////
    public long fn_Get유저머니() { return m_l유저머니; }
    ///////////////////////////////////////////////////////////////////////////

    public void fn_Add유저머니(long 금액) {
		// This returns early when the balance is already at the cap or the amount is zero or
		// negative, so the statistics stay unchanged too.
		if (m_l유저머니 >= 머니최대값 || 금액 <= 0L) return;

		m_l유저머니 += 금액;
		// m_l획득금액 is the net gain for the current match; fn_Del유저머니 lowers it and fn_컴머니초기화 resets
		// it.
		m_l획득금액 += 금액;
		m_l누적획득금액 += 금액;

		if (m_l유저머니 < 0L) m_l유저머니 = 0L;
		// Example: a balance of 8,999,999,999,999,990,000 plus 20,000 gives
		// 9,000,000,000,000,010,000, which is clamped to 9,000,000,000,000,000,000.
		if (m_l유저머니 > 머니최대값) m_l유저머니 = 머니최대값;
		if (m_l누적획득금액 > 머니최대값) m_l누적획득금액 = 머니최대값;

		//최고유저머니 체크
		if (m_l유저머니 > m_l최고유저머니) {
			m_l최고유저머니 = m_l유저머니;
        }
    }

    public void fn_Del유저머니(long 금액) {
		// A balance already at zero or below is pinned to zero, and the loss is not recorded;
		// otherwise the full positive amount is subtracted and added to the cumulative loss.
		if (m_l유저머니 <= 0L) { 
			m_l유저머니 = 0L;
        } else if (금액 > 0L) { 
			m_l유저머니 -= 금액;
			m_l획득금액 -= 금액;
			m_l누적잃은금액 += 금액;
        }
    }

	/**
	 * The user can win at most the computer's balance. Example: the computer has 3,000 and the win
	 * is 5,000, so 3,000 moves to the user and 3,000 is returned. A computer balance of 0 returns
	 * 0 and moves nothing.
	 */
	public long fn_Add유저승리머니(long 금액) { 
		//컴머니를 초과하는 금액 획득 불가
		if (금액 > m_l컴머니) 금액 = m_l컴머니;

		if (금액 <= 0L) { 
			금액 = 0L;
        } else { 
			fn_Add유저머니(금액);
			fn_Del컴머니(금액);
        }

		return 금액;
	}

	public boolean fn_유저파산체크() {
		// Zero counts as bankrupt as well as negative.
		return (m_l유저머니 <= 0L ? true : false);
    }

    ///////////////////////////////////////////////////////////////////////////
	
	public long fn_Get컴머니() { return m_l컴머니; }
	///////////////////////////////////////////////////////////////////////////

	public void fn_Set컴머니(long 금액) {
		// Assigns directly, without the cap or the zero floor.
		m_l컴머니 = 금액;
    }

	public void fn_Add컴머니(long 금액) {
		// Like the user version, but it updates no statistics.
		if (m_l컴머니 >= 머니최대값 || 금액 <= 0L) return;

		m_l컴머니 += 금액;

		if (m_l컴머니 < 0L) m_l컴머니 = 0L;
		if (m_l컴머니 > 머니최대값) m_l컴머니 = 머니최대값;
    }

	public void fn_Del컴머니(long 금액) {
		// Unlike fn_Del유저머니, this does not check the sign of 금액.
		if (m_l컴머니 <= 0L) { 
			m_l컴머니 = 0L;
        } else { 
			m_l컴머니 -= 금액;
        }
    }

	/**
	 * Mirrors fn_Add유저승리머니: the computer can win at most the user's balance, and fn_Del유저머니
	 * records the user's loss.
	 */
	public long fn_Add컴승리머니(long 금액) { 
		//유저머니를 초과하는 금액 획득 불가
		if (금액 > m_l유저머니) 금액 = m_l유저머니;

		if (금액 <= 0L) { 
			금액 = 0L; 
        } else {
			fn_Add컴머니(금액);
			fn_Del유저머니(금액);
        }

		return 금액;
	}

	public boolean fn_컴파산체크() {
		return (m_l컴머니 <= 0L ? true : false);
	}

	///////////////////////////////////////////////////////////////////////////

	public String fn_머니스트링(long 금액) {
		// Formats the amount with S.U.GetNumString using argument 2, then appends a fixed suffix.
		return String.format("%s낥", S.U.GetNumString(금액, 2));
	}

	public String fn_숫자스트링(long 금액) {
		return S.U.GetNumString(금액, 2);
	}

	public String fn_유저머니스트링() {
		return fn_머니스트링(m_l유저머니);
	}

	public String fn_컴머니스트링() {
		return fn_머니스트링(m_l컴머니);
	}

	public String fn_판돈스트링() {
		return fn_머니스트링(m_i점당판돈);
	}

	public String fn_유저복구머니스트링() {
		return fn_머니스트링(m_l유저복구머니);
	}

	/**
	 * The sign is chosen from m_l획득금액, and the magnitude is formatted with Math.abs. Example:
	 * -1,500 gives "-" followed by the formatted 1,500.
	 */
	public String fn_유저획득머니스트링() {

		String 금액스트링 = "";
		if (m_l획득금액 == 0L) {
			금액스트링 = "0낥";
        } else if (m_l획득금액 > 0L) {
			금액스트링 = String.format("+%s낥", S.U.GetNumString(Math.abs(m_l획득금액), 2));
        } else {
			금액스트링 = String.format("-%s낥", S.U.GetNumString(Math.abs(m_l획득금액), 2));
        }

		return 금액스트링;
	}

	/**
	 * Uses the same value with opposite signs, since the user's gain is the computer's loss.
	 */
	public String fn_컴획득머니스트링() {

		String 금액스트링 = "";
		if (m_l획득금액 == 0L) {
			금액스트링 = "0낥";
        } else if (m_l획득금액 > 0L) {
			금액스트링 = String.format("-%s낥", S.U.GetNumString(Math.abs(m_l획득금액), 2));
        } else {
			금액스트링 = String.format("+%s낥", S.U.GetNumString(Math.abs(m_l획득금액), 2));
        }

		return 금액스트링;
	}

	public long fn_획득가능금액(long 금액) {
		// Applies the same cap as fn_Add유저승리머니 but moves no money.
		return (금액 > m_l컴머니 ? m_l컴머니 : 금액);
	}

	public void fn_복구머니기록() {
		m_l유저복구머니 = m_l유저머니;
		m_l컴복구머니 = m_l컴머니;
	}

	public void fn_복구머니지급() {
		// Restores only the two balances; m_l획득금액 and the statistics keep their current values.
		m_l유저머니 = m_l유저복구머니;
        m_l컴머니 = m_l컴복구머니;
	}

	public void fn_유저머니초기화() {
		// Resets to the same 10000 that the field and the loader use as defaults.
		m_l유저머니 = 10000L;
	}

    public String fn_개평머니() {
	    // Always formats the fixed amount 10000.
	    return fn_머니스트링(10000L);
	}

    public void fn_컴머니초기화() {
		// The computer's stake scales with level; for example, level 3 gives 30,000. This also
		// clears the match gain shown by the 획득머니 strings.
		m_l컴머니 = (m_i유저레벨 * 10000L);
		m_l획득금액 = 0L;
    }

	public void fn_컴AI난이도세팅() {
		// The number is drawn even when the level is below 31, where it is not used.
		int 난수 = S.U.GetRandom(1, 100);

		if (m_i유저레벨 < 31) {
			m_i컴AI난이도 = 0;
        } else if (m_i유저레벨 < 101) {
			// Bands: below 31 always gives 0. From 31 to 100, a draw of 5 or less gives 1. From
			// 101 to 200, 10 or less gives 1. From 201 to 300, 5 or less gives 2 and 6 to 15 gives
			// 1. From 301 up, 5 or less gives 2 and 6 to 20 gives 1. Example: level 250 with a
			// draw of 12 gives 1.
			if (난수 <= 5) { 
				m_i컴AI난이도 = 1;
            } else {
				m_i컴AI난이도 = 0; 
            }
        } else if (m_i유저레벨 < 201) {
			if (난수 <= 10) { 
				m_i컴AI난이도 = 1;
            } else {
				m_i컴AI난이도 = 0; 
            }
        } else if (m_i유저레벨 < 301) {
			if (난수 <= 5) { 
				m_i컴AI난이도 = 2;
            } else if (난수 <= 15) {
				m_i컴AI난이도 = 1;
            } else {
				m_i컴AI난이도 = 0; 
            }

        } else {
			if (난수 <= 5) { 
				m_i컴AI난이도 = 2;
            } else if (난수 <= 20) {
				m_i컴AI난이도 = 1;
            } else {
				m_i컴AI난이도 = 0; 
            }
        }
    }

	/**
	 * Returns 100 for every level; the parameter is not read.
	 */
	public int fn_점당판돈(int 유저레벨) {
		int 판돈 = 100;

		return 판돈;
	}

	public void fn_유저레벨업() {
		// The level is raised first, so fn_컴머니초기화 uses the new value; for example, going from
		// level 3 to 4 sets the computer's balance to 40,000.
		m_i유저레벨 += 1;
		// Records the user's balance at the start of the new level; this method never lowers it.
		m_l유저레벨머니 = m_l유저머니;
		m_i점당판돈 = fn_점당판돈(m_i유저레벨);
		fn_컴머니초기화();

		m_i레벨게임수 = 0; 
	    m_i레벨승리 = 0; 
	    m_i레벨패배 = 0; 

	    // A new card or background number is drawn only while its option is 0.
	    if (m_i카드옵션 == 0) m_i카드번호 = S.U.GetRandom(1, 9);
		if (m_i배경옵션 == 0) m_i배경번호 = S.U.GetRandom(1, 9);

		// Saves locally without the cloud copy.
		fn_세이브파일저장(false);
	}

	public void TestCardShuffle() {
	}
}
