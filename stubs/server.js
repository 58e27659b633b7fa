// Stand-in for the job board server and the geocoding service that the app calls (neither can be
// had here): `node stubs/server.js` answers every API action and /geocode on localhost:8080, from
// stubs/data.json, kept in memory while it runs.
const http = require('http');
const fs = require('fs');
const path = require('path');

const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const PROFILE = ['sid', 'username', 'email', 'FirstName', 'LastName', 'Address', 'City', 'State', 'ZipCode', 'Country', 'PhoneNumber'];
const PAGE_SIZE = 3;
const sessions = {};
let nextId = 100;

const profile = (user) => Object.fromEntries(PROFILE.map((field) => [field, user[field]]));
const job = (id) => data.jobs.find((j) => j.id === id);
const has = (text, part) => (text || '').toLowerCase().includes(part.toLowerCase());

function search(criteria, page) {
  const found = data.jobs.filter((j) =>
    (!criteria.keywords || has(j.Title, criteria.keywords) || has(j.JobDescription, criteria.keywords)) &&
    (!criteria.city || j.City.toLowerCase() === criteria.city.toLowerCase()) &&
    (!criteria.zipCode || j.ZipCode === criteria.zipCode));
  const start = (Number(page || 1) - 1) * PAGE_SIZE;
  return { listings: found.slice(start, start + PAGE_SIZE), listingsNumber: found.length };
}

function signIn(res, user) {
  const id = require('crypto').randomBytes(8).toString('hex');
  sessions[id] = user;
  res.setHeader('Set-Cookie', 'PHPSESSID=' + id + '; Path=/');
  return profile(user);
}

const actions = {
  login: (f, user, res) => {
    const found = data.users.find((u) => u.username === f.username && u.password === f.password);
    return found ? signIn(res, found) : { error: 'INVALID_USERNAME_OR_PASSWORD' };
  },
  register: (f, user, res) => {
    if (!f.username || !f.email || !f.password) return { error: 'Please fill in the username, email and password' };
    if (data.users.some((u) => u.username === f.username)) return { error: 'The username ' + f.username + ' is already taken' };
    const added = { ...Object.fromEntries(PROFILE.map((field) => [field, ''])), sid: String(nextId++), username: f.username,
      email: f.email, password: f.password, resumes: [], applications: [], savedJobs: [], alerts: [] };
    data.users.push(added);
    return signIn(res, added);
  },
  getUserResumes: (f, user) => user.resumes,
  getUserApplications: (f, user) => user.applications.map((a) => a.jobId),
  getSavedJobs: (f, user) => user.savedJobs.map(job),
  getJobAlerts: (f, user) => user.alerts,
  getLocations: () => ({ countries: data.countries, states: data.states }),
  getListingFieldValues: () => data.listingFieldValues,
  searchJobs: (f) => search(f, f.page),
  searchJobsByAlert: (f, user) => {
    const alert = user && user.alerts.find((a) => a.sid === f.alertSid);
    return alert ? search(alert.criteria, f.page) : { error: 'No such saved search' };
  },
  applyJob: (f, user) => {
    if (!job(f.jobId)) return { error: 'No such job' };
    if (user.applications.some((a) => a.jobId === f.jobId)) return { error: 'You have already applied for this job' };
    if (!user.resumes.some((r) => r.id === f.resumeId)) return { error: 'No such resume' };
    user.applications.push({ jobId: f.jobId, resumeId: f.resumeId, coverLetter: f.coverLetter });
    return true;
  },
  recommendJob: (f) => {
    if (!job(f.jobId)) return { error: 'No such job' };
    data.recommendations.push(f);
    return true;
  },
  saveJob: (f, user) => {
    if (!job(f.jobId)) return { error: 'No such job' };
    if (user.savedJobs.includes(f.jobId)) return { error: 'You have already saved this job' };
    user.savedJobs.push(f.jobId);
    return true;
  },
  deleteSavedJob: (f, user) => {
    if (!user.savedJobs.includes(f.jobId)) return { error: 'No such saved job' };
    user.savedJobs = user.savedJobs.filter((id) => id !== f.jobId);
    return true;
  },
  saveJobAlert: (f, user) => {
    if (!f.name) return { error: 'Please enter the alert name' };
    user.alerts.push({ sid: String(nextId++), name: f.name, frequency: f.frequency,
      criteria: { keywords: f.keywords, city: f.city, zipCode: f.zipCode, listingType: f.listingType } });
    return true;
  },
  deleteSavedSearch: (f, user) => {
    if (!user || !user.alerts.some((a) => a.sid === f.alertSid)) return { error: 'No such saved search' };
    user.alerts = user.alerts.filter((a) => a.sid !== f.alertSid);
    return true;
  },
  updateProfile: (f, user) => {
    PROFILE.filter((field) => field !== 'sid' && f[field] !== undefined).forEach((field) => { user[field] = f[field]; });
    if (f.password) user.password = f.password;
    return profile(user);
  },
};

function geocode(query) {
  if (query.has('address')) {
    const place = data.places.find((p) => has(query.get('address'), p.zip) || has(query.get('address'), p.city));
    if (place) return { lat: place.lat, lng: place.lng };
  } else if (query.has('latlng')) {
    const [lat, lng] = query.get('latlng').split(',').map(Number);
    const distance = (p) => (p.lat - lat) ** 2 + (p.lng - lng) ** 2;
    if (!isNaN(lat) && !isNaN(lng)) return { zipCode: data.places.reduce((a, b) => (distance(a) <= distance(b) ? a : b)).zip };
  }
  return { error: 'ZERO_RESULTS' };
}

http.createServer((req, res) => {
  const url = new URL(req.url, 'http://localhost');
  let body = '';
  req.on('data', (chunk) => { body += chunk; });
  req.on('end', () => {
    if (url.pathname === '/logo.png') {
      res.setHeader('Content-Type', 'image/png');
      return res.end(fs.readFileSync(path.join(__dirname, 'logo.png')));
    }
    const fields = Object.fromEntries(new URLSearchParams(body));
    const cookie = /PHPSESSID=(\w+)/.exec(req.headers.cookie || '');
    const user = cookie && sessions[cookie[1]];
    const action = actions[url.pathname.slice(1)];
    let answer;
    if (url.pathname === '/geocode') answer = geocode(url.searchParams);
    else if (!action) answer = { error: 'Unknown action' };
    else if (fields.sid !== undefined && (!user || user.sid !== fields.sid)) answer = { error: 'Please sign in first' };
    else {
      try { answer = action(fields, user, res); } catch (e) { answer = { error: e.message }; }
    }
    res.setHeader('Content-Type', 'application/json');
    res.end(JSON.stringify(answer));
  });
}).listen(8080, 'localhost', () => console.log('job board stand-in on http://localhost:8080/'));
