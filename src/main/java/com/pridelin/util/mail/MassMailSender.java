/*
 * Sends one mail to all its recipients. To, Cc and Bcc addresses are grouped by the domain that
 * MXLoockup returns, and each domain's list is turned into one single-recipient copy of the mail
 * per address. Each domain's copies go to a BaseMailSender run in its own MailSenderThread.
 * Domains configured with both a send limit and an interval go to an unbounded "abnormal" pool;
 * every other domain waits for a slot in a pool whose size comes from the resources. After the
 * first dispatch, two polling loops restart failed addresses, drop finished or overtime threads,
 * and periodically save the mail through an optional MailPersistentManager. The main thread reads
 * completion flags, failure counts and failed lists from the shared hostStatusMap, which is handed
 * to every sender.
 */
package com.pridelin.util.mail;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Each instance keeps its own resources, optional persistence manager and last-save time. The
 * thread-name counter is static and is shared by all instances.
 */
public class MassMailSender {
	/** 最大のリトライ回数 */
	private final int MAX_RETRY_COUNT = 3;
	
	/** スレッドの最大の処理時間(２時間) */
	private final long NORMAL_MAXWAITING = 2 * 60 * 60 * 1000;
	
	/** 異常状態でのスレッドの最大の処理時間(４時間) */
	private final long ABNORMAL_MAXWAITING = 4 * 60 * 60 * 1000;
	
	/** スレッドプールのサイズ */
	private final int DEFAULT_POOL_SIZE = 5;
	
	/** メール配信状態の物理保存間隔（一分） */
	private final long SAVING_INTERVAL = 60 * 1000;
	
	/** Loggerインターフェース */
    private final Log log = LogFactory.getLog(this.getClass());
    
    /** メール設定情報リソースバンドル */
    private MailResourceUtility myResources = null;
    
    /** メールデータ永続化管理インターフェース */
    private MailPersistentManager persistentManager = null;
    
    /** メールデータの最新保存時刻 */
	private long mailSavedTime = 0;

	/** the start time last put in a thread name */
	private static long lastThreadTime = 0;

	
	/**
	 * コンストラクタ
	 */
    public MassMailSender() {
    	// Resources are loaded once per instance and are then read by execute, configMailSender
    	// and the three flag getters.
    	myResources = new MailResourceUtility();
    }

	/**
	 * メール配信メイン処理
	 * 
	 * @param mailData	メールデータ
	 * 
	 * @return true:成功/false:失敗
	 */
	public boolean execute(BaseMailData mailData) {
		// デフォルトの戻り値
		boolean result = false;
		
		// メールデータがnullの場合、中断
		if(mailData == null) {
			// A null mail is the only case that returns false. This also covers a MassMailData
			// whose before-mail or after-mail is null, because those are sent through this same
			// method.
			return result;
		}
		
		// 処理内容を設定
		mailData.setProcessor(myResources.getResourceString("MailSendingProcessor"));
		
		// 前につける件名を設定する
		mailData.setPreInsertTitle(myResources.getResourceString("mail.Title.PreInsert"));
		
		// 後ろにつける件名を設定する
		mailData.setPostInsertTitle(myResources.getResourceString("mail.Title.PostInsert"));
		
		// 現在の時刻
		mailSavedTime = Calendar.getInstance().getTimeInMillis();
		
		// 配信状態を処理中にする
		mailData.setStatus(1);
		
		// 通常状態の配信スレッドプール
		int threadPoolSize = 0;
		// A missing or non-numeric ThreadPoolSize setting makes the parse throw, so the size falls
		// back to DEFAULT_POOL_SIZE (5).
		try {
			threadPoolSize = Integer.parseInt(
					myResources.getResourceString("ThreadPoolSize"));
		}catch(Exception e) {
			threadPoolSize = DEFAULT_POOL_SIZE;
		}
		// A parsed size of zero or less would never free a slot, so it is also replaced; for
		// example, "0" becomes 5.
		if(threadPoolSize <= 0) {
			threadPoolSize = DEFAULT_POOL_SIZE;
		}
		// Maps each thread name to its MailSenderThread for normal domains. While dispatching, its
		// size is kept at or below threadPoolSize.
		Map threadPool = new HashMap();
		
		// 異常状態の配信スレッドプール
		Map abnormalThreadPool = new HashMap();

		// メールホスト別のアドレスリストマップ
		Map hostAddressMap = new HashMap();

		// 配信状態マップ
		Map hostStatusMap = mailData.getHostStatusMap();
		// An existing map is reused, so the MailStatus already stored for a domain is updated in
		// place rather than replaced.
		if(hostStatusMap == null) {
			hostStatusMap = new HashMap();
		}

		// Addresses whose domain lookup returns null are dropped silently. For example, To a@x, Cc
		// b@x and Bcc c@y give {x:[a@x, b@x], y:[c@y]}. An address listed twice is added twice and
		// gets two copies.
		List toList = mailData.getToList();
		if(toList != null) {
			for(int i=0; i<toList.size(); i++) {
				String address = (String)toList.get(i);
				String domain = MXLoockup.lookupDomain(address);
				if(domain != null) {
					// メールアドレスをアドレスリストに格納
					List addressList = (List)hostAddressMap.get(domain);
					if(addressList == null) {
						addressList = new LinkedList();
						hostAddressMap.put(domain, addressList);
					}
					addressList.add(address);
				}
			}
		}
		
		// Cc addresses are merged into the same per-domain lists as the To addresses.
		List ccList = mailData.getCcList();
		if(ccList != null) {
			for(int i=0; i<ccList.size(); i++) {
				String address = (String)ccList.get(i);
				String domain = MXLoockup.lookupDomain(address);
				if(domain != null) {
					// メールアドレスをアドレスリストに格納
					List addressList = (List)hostAddressMap.get(domain);
					if(addressList == null) {
						addressList = new LinkedList();
						hostAddressMap.put(domain, addressList);
					}
					addressList.add(address);
				}
			}
		}
		
		// Bcc addresses are merged in the same way, so every recipient gets an individual copy.
		List bccList = mailData.getBccList();
		if(bccList != null) {
			for(int i=0; i<bccList.size(); i++) {
				String address = (String)bccList.get(i);
				String domain = MXLoockup.lookupDomain(address);
				if(domain != null) {
					// メールアドレスをアドレスリストに格納
					List addressList = (List)hostAddressMap.get(domain);
					if(addressList == null) {
						addressList = new LinkedList();
						hostAddressMap.put(domain, addressList);
					}
					addressList.add(address);
				}
			}
		}
		
		// 一括配信メールの場合、配信前のメールを送信する
		if(mailData instanceof MassMailData) {
			// 配信前のメールを取得する
			BaseMailData beforMailData = ((MassMailData)mailData).getBeforeMail();
			// セーターを作成する
			MassMailSender beforMailSender = new MassMailSender();
			// 配信前メールを送信する
			beforMailSender.execute(beforMailData);
		}
		
		// 配信状態マップ設定
		Iterator domainIterator = hostAddressMap.keySet().iterator();
		// This loop fills hostStatusMap. Later dispatch iterates that map, not hostAddressMap, so
		// a domain skipped here is never sent.
		while(domainIterator.hasNext()) {
			String domain = (String)domainIterator.next();
			List addressList = (List)hostAddressMap.get(domain);
			
			// ドメインに対してのメールホストを検索する
			String host = MXLoockup.lookupHost(domain);
			// With no host found, the domain gets no status entry in this run, and its addresses
			// are left out of the dispatch below.
			if(host == null) continue;
			
			// A status stored for this domain earlier keeps its counters; only the host, domain,
			// start time and limits set below are overwritten.
			MailStatus mailStatus = (MailStatus)hostStatusMap.get(domain);
			if(mailStatus == null) {
				// メールの配信状態を保存するクラスを作成する
				mailStatus = new MailStatus();
			}
			mailStatus.setMailHost(host);
			mailStatus.setMailDomain(domain);
			// メールの配信時間を保存する
			mailStatus.setStartTime(Calendar.getInstance().getTime());

			// 送信制約を取得する
			MailResourceUtility mailResourceUtility = new MailResourceUtility();
			// The constraint is looked up under the domain name itself, as "maxSendable,interval".
			// For example, "100,60" gives maxSendable 100 and interval 60, while "100" alone
			// leaves the interval at 0.
			String domainConstraint = mailResourceUtility.getResourceString(domain);
			if(domainConstraint != null) {
				// 制約条件をアレイに変換する
		    	String[] constraints = domainConstraint.split(",");
		    	// 最大送信数が-1の場合、最大送信数を制限しない
		    	int maxSendable = -1;
		    	// split always returns at least one element, so a setting like "" reaches the
		    	// parse and falls back to -1 (no limit).
		    	if(constraints.length > 0) {
		    		try {
		    			maxSendable = Integer.parseInt(constraints[0].trim());
		    		}catch(Exception e) {
		    			maxSendable = -1;
		    		}
		    	}
		    	// 送信間隔が０では送信間隔を制限しない
		    	int limitInterval = 0;
		    	if(constraints.length > 1) {
		    		try {
		    			limitInterval = Integer.parseInt(constraints[1].trim());
		    		}catch(Exception e) {
		    			limitInterval = 0;
		    		}
		    	}
		    	
		    	// 制限条件を設定する
		    	mailStatus.setMaxSendable(maxSendable);
		    	mailStatus.setLimitInterval(limitInterval);
		    	// A domain counts as abnormal only when both limits are active. The flag is never
		    	// reset in this method, so a reused status that was once abnormal stays abnormal.
		    	if(limitInterval != 0 && maxSendable != -1) {
		    		// 制約を持つ、異常状態のマークを設置する
		    		mailStatus.setAbnormalFlg(true);
		    	}
			}
			
			// 配信終了フラグを送信を未終了状態にする
			mailStatus.setCompleteFlg(false);
			// メールの配信状態を配信状態マップに格納する
			hostStatusMap.put(domain, mailStatus);
		}
		
		// The map is stored back on the mail so that the persistence manager saves the per-domain
		// progress along with it.
		mailData.setHostStatusMap(hostStatusMap);
		
		// ホスト毎にメール配信処理を設定する
		Iterator hostIterator = hostStatusMap.keySet().iterator();
		// This iterates hostStatusMap, which may also hold domains stored earlier that have no
		// addresses in this run.
		while(hostIterator.hasNext()) {
			String domain = (String)hostIterator.next();
			
			// 設定したメール配信状態を取得する
			MailStatus mailStatus = (MailStatus)hostStatusMap.get(domain);

			// 該当ホストに対しての送信アドレス
			List addressList = (List)hostAddressMap.get(domain);
			// a stored domain with no address in this run has nothing to send
			if(addressList == null) continue;
			
			// セーターを作成する
			BaseMailSender mailSender = new BaseMailSender();
			// リソースバンドルから送信設定を読み込む
			configMailSender(mailSender);
			// セーターに設定する .
			// ドメイン
			mailSender.setCurrentDomain(domain);
			// 配信状態
			mailSender.setDomainStatusMap(hostStatusMap);
			// Cc,Bccフラグを設定する
			mailSender.setCcBccNotSendFlg(true);
			
			// Builds one copy of the mail per address, each with a single To entry. The Cc and Bcc
			// lists are passed along unchanged, and the sender is given CcBccNotSendFlg true.
			List mailDataList = new LinkedList();
			// 一つのメールを配信リストに追加する
			for(int i=0; i<addressList.size(); i++) {
				String address = (String)addressList.get(i);
				List newToList = new LinkedList();
				newToList.add(address);
				// 同じ内容のメールを作成する。
				BaseMailData newMailData = new BaseMailData();
				
				newMailData.setFrom(mailData.getFrom());
				// ドメインに対してメールがを一つだけ
				newMailData.setToList(newToList);
				// Ccのアドレスも全て含め
				newMailData.setCcList(mailData.getCcList());
				// Bccのアドレスも全て含め
				newMailData.setBccList(mailData.getBccList());
				// 件名
				newMailData.setSubject(mailData.getSubject());
				newMailData.setContentTitle(mailData.getContentTitle());
				// 本文
				newMailData.setContent(mailData.getContent());
				// 添付ファイル
				newMailData.setAttachments(mailData.getAttachments());
				// メールタイプ
				newMailData.setMailType(mailData.getMailType());
				// メールフラグ
				newMailData.setMailFlag(mailData.getMailFlag());	
				// メール作成日時
				newMailData.setCreateDate(mailData.getCreateDate());
				// 名前付メールアドレス
				newMailData.setAddressNameMap(mailData.getAddressNameMap());
				// 前後メール件名追加フラグを設定する
				newMailData.setInsertTitleFlg(mailData.isInsertTitleFlg());
				// 前につける件名
				newMailData.setPreInsertTitle(mailData.getPreInsertTitle());
				// 後ろにつける件名
				newMailData.setPostInsertTitle(mailData.getPostInsertTitle());
				
				// The copies for one domain form one list, so a single sender and thread handle
				// the whole domain.
				mailDataList.add(newMailData);
			}

			// メールデータを設定する
			mailSender.setMailDataList(mailDataList);

			// 送信スレッドを稼働させる
			boolean kickedTheThread = false;
			// Repeats, without sleeping, until this domain's sender is started. Abnormal domains
			// start on the first pass. Normal domains start only after a slot frees up, which may
			// take many passes.
			while(!kickedTheThread) {
				// 制約を持つ、異常状態のメールは独立スレッドで配信する
				if(mailStatus.isAbnormalFlg()) {
					// The abnormal pool has no size cap, so a constrained domain never waits for a
					// slot.
					kickedTheThread = true;
					// スレッド名
					String threadName = "AbnormalMailSender"
										+ nextThreadTime();
					// スレッドグループをカレントスレッドと一緒にする
					ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
					
					// メール送信スレッドを作成する
					MailSenderThread mailSenderThread = new MailSenderThread(
							threadGroup, threadName);
					// メール送信クラスを設定する
					mailSenderThread.setMailSender(mailSender);
					// スレッドを開始する
					mailSenderThread.start();
					// プールに保留する
					abnormalThreadPool.put(threadName, mailSenderThread);
					
				}else {
					// A normal domain starts only while the pool is below threadPoolSize;
					// otherwise the reaping below must free a slot first.
					if(threadPool.size() < threadPoolSize) {
						kickedTheThread = true;
						// スレッド名
						String threadName = "MailSender"
											+ nextThreadTime();
						// スレッドグループをカレントスレッドと一緒にする
						ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
						
						// メール送信スレッドを作成する
						MailSenderThread mailSenderThread = new MailSenderThread(
								threadGroup, threadName);
						// メール送信クラスを設定する
						mailSenderThread.setMailSender(mailSender);
						// スレッドを開始する
						mailSenderThread.start();
						// プールに保留する
						threadPool.put(threadName, mailSenderThread);
					}
				}
				
				// At most one slot is freed per pass: the first finished thread found is removed,
				// or the first overtime thread is interrupted and removed.
				if(!kickedTheThread) {
					// スレッドプールからスレッドの処理状態を確認する
					Iterator threadIterator = threadPool.keySet().iterator();
					while(threadIterator.hasNext()) {
						String threadName = (String)threadIterator.next();
						// スレッドを取得する
						MailSenderThread tempThread = (MailSenderThread)threadPool.get(threadName);
						// スレッドは処理が終了した
						if(!MailSenderThread.isTheThreadRunning(threadName)) {
							// プールからも消す
							threadPool.remove(threadName);
							// Breaking right after remove is required, because continuing the
							// HashMap keySet iteration after a direct remove would throw
							// ConcurrentModificationException.
							break;
						// スレッドは処理中
						}else {
							// 現在の時刻
							long currentTime = Calendar.getInstance().getTimeInMillis();
							
							// Defaults to now, so if the name can't be parsed, the thread never
							// counts as overtime.
							long threadTime = Calendar.getInstance().getTimeInMillis();
							// スレッド名に開始時刻を付けていて、それを抜き取る
							try {
								// Thread names are the prefix plus nextThreadTime(), so the text
								// after "MailSender" is the start time in milliseconds; for
								// example, "MailSender5000" gives 5000.
								threadTime = Long.parseLong(
										threadName.substring(
												"MailSender".length()));
							}catch(Exception e) {
								threadTime = Calendar.getInstance().getTimeInMillis();
							}
							
							// NORMAL_MAXWAITING is 7,200,000 ms. For example, now 8,000,000 gives
							// 800,000, which is greater than a start of 500,000, so the thread is
							// overtime.
							currentTime = currentTime - NORMAL_MAXWAITING;
							
							// スレッドの処理時間が最大の処理時間を超えた場合
							if(currentTime > threadTime) {
								// プールから削除する
								threadPool.remove(threadName);
								// スレッドを強制的に中断する
								tempThread.interrupt();
								break;
							}
						}
					}
				}
				// 現在の時刻
				long currentTime = Calendar.getInstance().getTimeInMillis();
				// 永続化インターフェースが存在の場合、配信状態を保存する
				if(persistentManager != null
						&& currentTime > (mailSavedTime + SAVING_INTERVAL)) {
					// Saves at most once per SAVING_INTERVAL (60,000 ms), measured from the time
					// set at the start of execute or from the last save.
					persistentManager.save(mailData);
					// 保存時刻を更新する
					mailSavedTime = currentTime;
				}
			}
		}
		
		// 配信終了確認
		do {
			// The loop ends only after a pass that began with an empty pool, so the failures of a
			// thread reaped in this pass are still retried in the next one.
			boolean poolWasEmpty = threadPool.size() <= 0;
			// 失敗したメールを再配信を試みる
			if(threadPool.size() < threadPoolSize) {
				// A retry scan runs only while the normal pool has a free slot, and it checks
				// every domain, including abnormal ones.
				hostIterator = hostStatusMap.keySet().iterator();
				// no more threads are started than the pool has free slots
				while(hostIterator.hasNext() && threadPool.size() < threadPoolSize) {
					String domain = (String)hostIterator.next();
					// A domain is retried only once its sender has marked it complete with
					// failures and it is still under MAX_RETRY_COUNT (3). Only its failed
					// addresses are rebuilt into new copies.
					MailStatus mailStatus = (MailStatus)hostStatusMap.get(domain);
					// 再配信処理
					if(mailStatus!=null 
							&& mailStatus.isCompleteFlg() 
							&& mailStatus.getSendFailed() > 0
							&& mailStatus.getRetryCount() < MAX_RETRY_COUNT) {
						// 失敗件数は0になる
						mailStatus.setSendFailed(0);
						// 送信アドレスを取得する
						List addressList = mailStatus.getFailedList();
						// 再配信のため未終了状態にする
						mailStatus.setCompleteFlg(false);
						// 失敗件数を再度クリアする
						mailStatus.setSendFailed(0);
						// セーターを作成する
						BaseMailSender mailSender = new BaseMailSender();
						// リソースバンドルから送信設定を読み込む
						configMailSender(mailSender);
						// セーターに設定する .
						// ドメイン
						mailSender.setCurrentDomain(domain);
						// 配信状態
						mailSender.setDomainStatusMap(hostStatusMap);
						// Cc,Bccフラグを設定する
						mailSender.setCcBccNotSendFlg(true);

						// Retry copies are built from the failed list, not from hostAddressMap.
						List mailDataList = new LinkedList();
						// 一つのメールを配信リストに追加する
						for(int i=0; i<addressList.size(); i++) {
							String address = (String)addressList.get(i);
							List newToList = new LinkedList();
							newToList.add(address);
							// 同じ内容のメールを作成する。
							BaseMailData newMailData = new BaseMailData();
							
							newMailData.setFrom(mailData.getFrom());
							// ドメインに対してメールがを一つだけ
							newMailData.setToList(newToList);
							// Ccのアドレスも全て含め
							newMailData.setCcList(mailData.getCcList());
							// Bccのアドレスも全て含め
							newMailData.setBccList(mailData.getBccList());
							// 件名
							newMailData.setSubject(mailData.getSubject());
							// 本文とファイル添付
							if(mailData instanceof MassMailData) {
								// For MassMailData, the body and attachments on retry are fetched
								// per address, not from the shared values.
								newMailData.setContent(mailData.getContent(address));
								newMailData.setAttachments(mailData.getAttachments(address));
							}else {
								newMailData.setContent(mailData.getContent());
								newMailData.setAttachments(mailData.getAttachments());
							}
							// メールタイプ
							newMailData.setMailType(mailData.getMailType());
							// メールフラグ
							newMailData.setMailFlag(mailData.getMailFlag());	
							// メール作成日時
							newMailData.setCreateDate(mailData.getCreateDate());
							// 名前付メールアドレス
							newMailData.setAddressNameMap(mailData.getAddressNameMap());
							
							mailDataList.add(newMailData);
						}
						// メールデータを設定する
						mailSender.setMailDataList(mailDataList);

						// 送信スレッドを稼働させる
						// 制約を持つ、異常状態のメールは独立スレッドで配信する
						if(mailStatus.isAbnormalFlg()) {
							// スレッド名
							String threadName = "AbnormalMailSender"
												+ nextThreadTime();
							// スレッドグループをカレントスレッドと一緒にする
							ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
							
							// メール送信スレッドを作成する
							MailSenderThread mailSenderThread = new MailSenderThread(
									threadGroup, threadName);
							// メール送信クラスを設定する
							mailSenderThread.setMailSender(mailSender);
							// スレッドを開始する
							mailSenderThread.start();
							// プールに保留する
							abnormalThreadPool.put(threadName, mailSenderThread);
							
						}else {
							// スレッド名
							String threadName = "MailSender"
												+ nextThreadTime();
							// スレッドグループをカレントスレッドと一緒にする
							ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
							
							// メール送信スレッドを作成する
							MailSenderThread mailSenderThread = new MailSenderThread(
									threadGroup, threadName);
							// メール送信クラスを設定する
							mailSenderThread.setMailSender(mailSender);
							// スレッドを開始する
							mailSenderThread.start();
							// プールに保留する
							threadPool.put(threadName, mailSenderThread);
						}
					}
				}
			}
			
			// スレッドプールからスレッドの処理状態を確認する
			Iterator threadIterator = threadPool.keySet().iterator();
			// Same one-per-pass reaping and two-hour limit as in the dispatch loop above.
			while(threadIterator.hasNext()) {
				String threadName = (String)threadIterator.next();
				// スレッドを取得する
				MailSenderThread tempThread = (MailSenderThread)threadPool.get(threadName);
				// スレッドは処理が終了した
				if(!MailSenderThread.isTheThreadRunning(threadName)) {
					// プールからも消す
					threadPool.remove(threadName);
					// Required for the same ConcurrentModificationException reason as in the
					// dispatch loop.
					break;
				// スレッドは処理中
				}else {
					// 現在の時刻
					long currentTime = Calendar.getInstance().getTimeInMillis();
					
					long threadTime = Calendar.getInstance().getTimeInMillis();
					// スレッド名に開始時刻を付けていて、それを抜き取る
					try {
						threadTime = Long.parseLong(
								threadName.substring(
										"MailSender".length()));
					}catch(Exception e) {
						threadTime = Calendar.getInstance().getTimeInMillis();
					}
					
					// Same 7,200,000 ms limit; a thread started more than two hours ago is
					// interrupted and dropped.
					currentTime = currentTime - NORMAL_MAXWAITING;
					
					// スレッドの処理時間が最大の処理時間を超えた場合
					if(currentTime > threadTime) {
						// プールから削除する
						threadPool.remove(threadName);
						// スレッドを強制的に中断する
						tempThread.interrupt();						
						break;
					}
				}
			}
			
			// 現在の時刻
			long currentTime = Calendar.getInstance().getTimeInMillis();
			// 永続化インターフェースが存在の場合、配信状態を保存する
			if(persistentManager != null
					&& currentTime > (mailSavedTime + SAVING_INTERVAL)) {
				// Same one-minute throttle as above, sharing mailSavedTime across all three loops.
				persistentManager.save(mailData);
				// 保存時刻を更新する
				mailSavedTime = currentTime;
			}
			
			// 全てのメールは配信された
			if(poolWasEmpty && threadPool.size() <= 0) {
				// Exits only after the normal pool is empty and no normal-pool retry was started
				// from a pass that began with it empty.
				break;
			}
		
		} while(true);
		
		// Waits for the abnormal pool after the normal phase has finished. Here, only abnormal
		// domains are retried, with no cap on how many threads run at once.
		do {
			// As in the normal loop, a thread reaped in this pass still has its failures retried
			// in the next pass before the loop can end.
			boolean poolWasEmpty = abnormalThreadPool.size() <= 0;
			// 異常状態から再配信したメールの配信状態
			hostIterator = hostStatusMap.keySet().iterator();
			while(hostIterator.hasNext()) {
				String domain = (String)hostIterator.next();
				MailStatus mailStatus = (MailStatus)hostStatusMap.get(domain);
				// 処理が終了
				if(mailStatus!=null 
						&& mailStatus.isCompleteFlg() 
						&& mailStatus.isAbnormalFlg()
						&& mailStatus.getSendFailed() > 0
						&& mailStatus.getRetryCount() < MAX_RETRY_COUNT) {
					// 失敗件数は0になる
					mailStatus.setSendFailed(0);
					// 送信アドレスを取得する
					List addressList = mailStatus.getFailedList();
					// 再配信のため未終了状態にする
					mailStatus.setCompleteFlg(false);
					// 失敗件数を再度クリアする
					mailStatus.setSendFailed(0);
					
					// セーターを作成する
					BaseMailSender mailSender = new BaseMailSender();
					// リソースバンドルから送信設定を読み込む
					configMailSender(mailSender);
					// セーターに設定する .
					// ドメイン
					mailSender.setCurrentDomain(domain);
					// 配信状態
					mailSender.setDomainStatusMap(hostStatusMap);
					// Cc,Bccフラグを設定する
					mailSender.setCcBccNotSendFlg(true);

					List mailDataList = new LinkedList();
					// 一つのメールを配信リストに追加する
					for(int i=0; i<addressList.size(); i++) {
						String address = (String)addressList.get(i);
						List newToList = new LinkedList();
						newToList.add(address);
						// 同じ内容のメールを作成する。
						BaseMailData newMailData = new BaseMailData();
						
						newMailData.setFrom(mailData.getFrom());
						// ドメインに対してメールがを一つだけ
						newMailData.setToList(newToList);
						// Ccのアドレスも全て含め
						newMailData.setCcList(mailData.getCcList());
						// Bccのアドレスも全て含め
						newMailData.setBccList(mailData.getBccList());
						// 件名
						newMailData.setSubject(mailData.getSubject());
						// 本文とファイル添付
						if(mailData instanceof MassMailData) {
							newMailData.setContent(mailData.getContent(address));
							newMailData.setAttachments(mailData.getAttachments(address));
						}else {
							newMailData.setContent(mailData.getContent());
							newMailData.setAttachments(mailData.getAttachments());
						}
						// メールタイプ
						newMailData.setMailType(mailData.getMailType());
						// メールフラグ
						newMailData.setMailFlag(mailData.getMailFlag());	
						// メール作成日時
						newMailData.setCreateDate(mailData.getCreateDate());
						// 名前付メールアドレス
						newMailData.setAddressNameMap(mailData.getAddressNameMap());
						
						mailDataList.add(newMailData);
					}
					// メールデータを設定する
					mailSender.setMailDataList(mailDataList);

					// スレッド名
					String threadName = "AbnormalMailSender"
										+ nextThreadTime();
					// スレッドグループをカレントスレッドと一緒にする
					ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
					
					// メール送信スレッドを作成する
					MailSenderThread mailSenderThread = new MailSenderThread(
							threadGroup, threadName);
					// メール送信クラスを設定する
					mailSenderThread.setMailSender(mailSender);
					// スレッドを開始する
					mailSenderThread.start();
					// プールに保留する
					abnormalThreadPool.put(threadName, mailSenderThread);
				}
			}
			
			// スレッドプールからスレッドの処理状態を確認する
			Iterator threadIterator = abnormalThreadPool.keySet().iterator();
			while(threadIterator.hasNext()) {
				String threadName = (String)threadIterator.next();
				// スレッドを取得する
				MailSenderThread tempThread = (MailSenderThread)abnormalThreadPool.get(threadName);
				// スレッドは処理が終了した
				if(!MailSenderThread.isTheThreadRunning(threadName)) {
					// プールからも消す
					abnormalThreadPool.remove(threadName);
					break;
				// スレッドは処理中
				}else {
					// 現在の時刻
					long currentTime = Calendar.getInstance().getTimeInMillis();
					
					long threadTime = Calendar.getInstance().getTimeInMillis();
					// スレッド名に開始時刻を付けていて、それを抜き取る
					try {
						// The prefix length here is that of "AbnormalMailSender", so for example
						// "AbnormalMailSender5000" parses to 5000.
						threadTime = Long.parseLong(
								threadName.substring(
										"AbnormalMailSender".length()));
					}catch(Exception e) {
						threadTime = Calendar.getInstance().getTimeInMillis();
					}
					
					// ABNORMAL_MAXWAITING is 14,400,000 ms, so constrained threads get four hours
					// before they are interrupted.
					currentTime = currentTime - ABNORMAL_MAXWAITING;
					
					// スレッドの処理時間が最大の処理時間を超えた場合
					if(currentTime > threadTime) {
						// プールから削除する
						abnormalThreadPool.remove(threadName);
						// スレッドを強制的に中断する
						tempThread.interrupt();
						break;
					}
				}
			}
			
			// 現在の時刻
			long currentTime = Calendar.getInstance().getTimeInMillis();
			// 永続化インターフェースが存在の場合、配信状態を保存する
			if(persistentManager != null
					&& currentTime > (mailSavedTime + SAVING_INTERVAL)) {
				persistentManager.save(mailData);
				// 保存時刻を更新する
				mailSavedTime = currentTime;
			}
			
			// 全てのメールは配信された
			if(poolWasEmpty && abnormalThreadPool.size() <= 0) {
				// Ends once a pass began with an empty abnormal pool and still has none running.
				break;
			}
		} while(true);
		
		// 一括配信メールの場合、配信後のメールを送信する
		if(mailData instanceof MassMailData) {
			// 配信後のメールを取得する
			BaseMailData afterMailData = ((MassMailData)mailData).getAfterMail();
			// セーターを作成する
			MassMailSender afterMailSender = new MassMailSender();
			// 配信後メールを送信する
			afterMailSender.execute(afterMailData);
		}
		
		// 処理終了
		mailData.setStatus(2);
		// Status 2 and the end date are set only after the after-mail has been sent.
		mailData.setEndDate(Calendar.getInstance().getTime());
		// 配信状態の物理保存
		if(persistentManager != null) {
			// This final save ignores the one-minute interval, so the completed status is always
			// stored when a manager is set.
			persistentManager.save(mailData);
		}
		
		// all mail has been processed
		result = true;
		// True for any non-null mail, even if some domain still has failures after its retries or
		// had a thread interrupted.
		return result;
	}
	
	/**
	 * The start time for a new thread name: now, or one more than the last one when that is not
	 * earlier, so that no two sender threads get the same name.
	 */
	private static synchronized long nextThreadTime() {
		// For example, if the last value was 5000 and the clock reads 5000, the result is 5001; if
		// the clock reads 6000, it is 6000. The method is static synchronized, so it is serialized
		// across all instances.
		lastThreadTime = Math.max(Calendar.getInstance().getTimeInMillis(), lastThreadTime + 1);
		return lastThreadTime;
	}

	/**
	 * セーター処理用リソースバンドル読込み
	 * 
	 * @param mailSender	配信処理クラス
	 */
	public void configMailSender(BaseMailSender mailSender) {
		// A null sender is ignored. Every call rereads the settings from this instance's
		// resources.
		if(mailSender!=null) {
			// SMTPのデフォルトフラグを設定する
			mailSender.setSmtpDirectFlg(isSmtpDirectFlg());
			// POPbeforSMTPのデフォルトフラグを設定する
			mailSender.setPopBeforeSmtp(isPopBeforeSmtp());
			// ShiftJISのデフォルトフラグを設定する
			mailSender.setShiftJISFlg(isShiftJISFlg());
			// サーバ側の符号化方式を設定する
			mailSender.setServerOsEncode(
					myResources.getResourceString("ServerOsEncode"));
			// Smtpの文字コードを設定する
			mailSender.setSmtpEncode(
					myResources.getResourceString("SmtpEncode"));
			// SMTPサーバのアドレスを設定する
			mailSender.setSmtpServerAddress(
					myResources.getResourceString("SmtpServerAddress"));
			// POPサーバのアドレスを設定する
			mailSender.setPopServerAddress(
					myResources.getResourceString("PopServerAddress"));
			// POPアクセスのユーザ名を設定する
			mailSender.setPopAccessUserName(
					myResources.getResourceString("PopAccessUserName"));
			// POPアクセスのパスワードを設定する
			mailSender.setPopAccessPassword(
					myResources.getResourceString("PopAccessPassword"));
			// Bccの追加設定
			mailSender.setBccMailAdddress(
					myResources.getResourceString("BccMailAdddress"));
			// クライアント側の符号化方式を設定する
			mailSender.setClientOsEncode(
					myResources.getResourceString("ClientOsEncode"));
			// ファイルの符号化方式を設定する
			mailSender.setFileEncodingType(
					myResources.getResourceString("FileEncodingType"));
			// ファイル出力先を設定する
			mailSender.setFileDistination(
					myResources.getResourceString("FileDistination"));
		}
	}

	/**
	 * SMTP直接送信の設定を取得する
	 * 
	 * @return 設定値が"yes"の場合true
	 */
	public boolean isSmtpDirectFlg() {
		// Pattern.matches must match the whole value, so only "yes" in any letter case gives true;
		// "y" or "yes " give false.
		if(Pattern.matches("[Yy][Ee][Ss]", 
				myResources.getResourceString("SmtpDirectFlg"))) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * POP before SMTPの設定を取得する
	 * 
	 * @return 設定値が"yes"の場合true
	 */
	public boolean isPopBeforeSmtp() {
		// The resource key is spelled "PopBeforSmtp"; the setting must use that exact key.
		if(Pattern.matches("[Yy][Ee][Ss]", 
				myResources.getResourceString("PopBeforSmtp"))) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * ShiftJISの設定を取得する
	 * 
	 * @return 設定値が"yes"の場合true
	 */
	public boolean isShiftJISFlg() {
		// Same whole-value "yes" test as the other two flags.
		if(Pattern.matches("[Yy][Ee][Ss]", 
				myResources.getResourceString("ShiftJISFlg"))) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * @return persistentManager
	 */
	public MailPersistentManager getPersistentManager() {
		return persistentManager;
	}

	/**
	 * @param persistentManager 設定する persistentManager
	 */
	public void setPersistentManager(MailPersistentManager persistentManager) {
		// Set this before calling execute to get periodic and final saves; when it is null,
		// nothing is saved.
		this.persistentManager = persistentManager;
	}

}
