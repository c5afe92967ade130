/* Injected by BaseBridgeWebView after each page load. A page calls window.AppWebViewBridge.<action>(...);
   each call opens sbifstock://<action>?<p1>&<p2>, which BaseBridgeWebView hands to LinkParser and BridgeActions.
   Parameters are encoded twice: LinkParser decodes the whole link once, then each parameter again. */
(function () {
  if (window.AppWebViewBridge) { return; }
  function send(action, params) {
    var query = [];
    for (var i = 0; i < params.length; i++) {
      query.push(encodeURIComponent(encodeURIComponent(params[i] == null ? '' : String(params[i]))));
    }
    window.location.href = 'sbifstock://' + action + '?' + query.join('&');
  }
  window.AppWebViewBridge = {
    setWebViewTitle: function (title, count) { send('setWebViewTitle', [count == null ? title : title + ' ' + count]); },
    stockInfo: function (isIndex, symbol) { send('stockInfo', [isIndex, symbol]); },
    stockNewsDetail: function (url) { send('stockNewsDetail', [url]); },
    showPdf: function (url, title) { send('showPdf', [url, title]); }
  };
})();
